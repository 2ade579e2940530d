/*
 * Fills a GoodsListActivity's view fields from its layout and sends clicks from five of those
 * views to the activity's onClicked(View). The constructor looks up each view by id in source
 * through Butter Knife's Utils, which checks its type, and keeps the five clickable views in its
 * own fields. It keeps them there so that unbind can detach their listeners later. unbind nulls
 * the activity's view fields and removes those listeners. A second call throws
 * IllegalStateException, because the first call has already set target to null.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private GoodsListActivity target;

  /**
   * This and the four fields below hold the clickable views. unbind can then clear their listeners
   * after the activity's own fields have been nulled.
   */
  private View viewLlSalesVolume;

  private View viewLlShopPrice;

  private View viewLlCommentCount;

  private View viewIvBack;

  private View viewLlSearch;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs. Otherwise the required lookups below fail for missing views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume_activity_goodslist, "field 'tvSalesVolume'", TextView.class);
    target.ivSalesVolume = Utils.findRequiredViewAsType(source, R.id.iv_sales_volume_activity_goodslist, "field 'ivSalesVolume'", ImageView.class);
    // The view is fetched once as a plain View, cast for the field and also kept for its listener.
    // The description names both the field and the method, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.ll_sales_volume_activity_goodslist, "field 'llSalesVolume' and method 'onClicked'");
    target.llSalesVolume = Utils.castView(view, R.id.ll_sales_volume_activity_goodslist, "field 'llSalesVolume'", LinearLayout.class);
    viewLlSalesVolume = view;
    // DebouncingOnClickListener ignores repeat clicks fired in quick succession. Each of the five
    // listeners passes the pressed view, so onClicked has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price_activity_goodslist, "field 'tvShopPrice'", TextView.class);
    target.ivShopPrice = Utils.findRequiredViewAsType(source, R.id.iv_shop_price_activity_goodslist, "field 'ivShopPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_price_activity_goodslist, "field 'llShopPrice' and method 'onClicked'");
    target.llShopPrice = Utils.castView(view, R.id.ll_shop_price_activity_goodslist, "field 'llShopPrice'", LinearLayout.class);
    viewLlShopPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_activity_goodslist, "field 'tvCommentCount'", TextView.class);
    target.ivCommentCount = Utils.findRequiredViewAsType(source, R.id.iv_comment_count_activity_goodslist, "field 'ivCommentCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_count_activity_goodslist, "field 'llCommentCount' and method 'onClicked'");
    target.llCommentCount = Utils.castView(view, R.id.ll_comment_count_activity_goodslist, "field 'llCommentCount'", LinearLayout.class);
    viewLlCommentCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // recyclerView is bound only as a field and gets no click handling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_goodslist, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_item_title_goodslist, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title_goodslist, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint_item_title_goodslist, "field 'tvSearchHint'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search_item_title_goodslist, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search_item_title_goodslist, "field 'llSearch' and method 'onClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search_item_title_goodslist, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call is rejected by the check above.
    this.target = null;

    target.tvSalesVolume = null;
    target.ivSalesVolume = null;
    target.llSalesVolume = null;
    target.tvShopPrice = null;
    target.ivShopPrice = null;
    target.llShopPrice = null;
    target.tvCommentCount = null;
    target.ivCommentCount = null;
    target.llCommentCount = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.tvSearchHint = null;
    target.editSearch = null;
    target.llSearch = null;

    // Listeners are removed through the stored views rather than through target's fields, since
    // those fields were just set to null.
    viewLlSalesVolume.setOnClickListener(null);
    viewLlSalesVolume = null;
    viewLlShopPrice.setOnClickListener(null);
    viewLlShopPrice = null;
    viewLlCommentCount.setOnClickListener(null);
    viewLlCommentCount = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
