/*
 * Binds the views of a goods-info layout to fields of a GoodsInfoFragment and sends taps on eight
 * of them to the fragment's one onClick method. The constructor looks up each view by resource id
 * under a source root and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field and attaches a debouncing listener. unbind() must follow the constructor
 * exactly once: it nulls all 21 bound fields on the fragment, detaches the eight listeners through
 * the kept views and clears them. A second call throws IllegalStateException.
 */
package com.garrofen.zcyg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.bannerlibrary.BGABanner;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.customview.SlideDetailsLayout;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays set until unbind, and null here means the
   * bindings are already cleared.
   */
  private GoodsInfoFragment target;

  /**
   * The eight View fields hold the clickable views separately from the fragment's fields, so
   * unbind can still reach them to remove listeners after the fragment's references are nulled.
   */
  private View llCurrentGoodsView;
  private View llPullUpView;
  private View fabUpSlideView;
  private View tvCustomerView;
  private View tvBuyImmView;
  private View tvAddCarView;
  private View ivMoreCommentView;
  private View ivCollectView;

  /**
   * source is the root searched for every id; a required id that is absent makes the lookup fail
   * with an exception whose message uses the quoted field description, so the layout must contain
   * all 21 ids.
   */
  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup, so the same instance gets cast, stored
    // and given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_fragment_goods_info, "field 'banner'", BGABanner.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title_fragment_goods_info, "field 'tvGoodsTitle'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price_fragment_goods_info, "field 'tvNewPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price_fragment_goods_info, "field 'tvOldPrice'", TextView.class);
    target.tvCurrentGoods = Utils.findRequiredViewAsType(source, R.id.tv_current_goods_fragment_goods_info, "field 'tvCurrentGoods'", TextView.class);
    // Looked up as a plain View first because this one instance serves both the typed field and
    // the click listener, which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_current_goods_fragment_goods_info, "field 'llCurrentGoods' and method 'onClick'");
    target.llCurrentGoods = Utils.castView(view, R.id.ll_current_goods_fragment_goods_info, "field 'llCurrentGoods'", LinearLayout.class);
    llCurrentGoodsView = view;
    // The debouncing listener suppresses repeat taps in quick succession, so one fast double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the tapped view through, so the fragment's single onClick must tell
        // the eight sources apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pull_up_fragment_goods_info, "field 'llPullUp' and method 'onClick'");
    target.llPullUp = Utils.castView(view, R.id.ll_pull_up_fragment_goods_info, "field 'llPullUp'", LinearLayout.class);
    llPullUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Scroll, content and slide-switch containers are bound without listeners; only their field
    // references are set.
    target.svGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info_fragment_goods_info, "field 'svGoodsInfo'", NestedScrollView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch_fragment_goods_info, "field 'svSwitch'", SlideDetailsLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_up_slide_fragment_goods_info, "field 'fabUpSlide' and method 'onClick'");
    target.fabUpSlide = Utils.castView(view, R.id.fab_up_slide_fragment_goods_info, "field 'fabUpSlide'", FloatingActionButton.class);
    fabUpSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom action bar views (customer, buy now, add to cart) come from ids outside the
    // fragment_goods_info naming but are still searched under the same source root.
    view = Utils.findRequiredView(source, R.id.tv_customer_item_goodsdetail_addshopcart, "field 'tvCustomer' and method 'onClick'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer_item_goodsdetail_addshopcart, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_imm_item_goodsdetail_addshopcart, "field 'tvBuyImm' and method 'onClick'");
    target.tvBuyImm = Utils.castView(view, R.id.tv_buy_imm_item_goodsdetail_addshopcart, "field 'tvBuyImm'", TextView.class);
    tvBuyImmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car_item_goodsdetail_addshopcart, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car_item_goodsdetail_addshopcart, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Comment-section views: count, favorable rate, list, empty-state text and container; only the
    // more-comments icon below is clickable.
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_item_goods_info_comment, "field 'tvCommentCount'", TextView.class);
    target.tvFavorableRate = Utils.findRequiredViewAsType(source, R.id.tv_favorable_rate_item_goods_info_comment, "field 'tvFavorableRate'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment_item_goods_info_comment, "field 'llComment'", LinearLayout.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_item_goods_info_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment_item_goods_info_comment, "field 'tvNoComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_comment_item_goods_info_comment, "field 'ivMoreComment' and method 'onClick'");
    target.ivMoreComment = Utils.castView(view, R.id.iv_more_comment_item_goods_info_comment, "field 'ivMoreComment'", ImageView.class);
    ivMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect_fragment_goods_info, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect_fragment_goods_info, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the views so the fragment keeps no references to a destroyed view hierarchy;
   * subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be nulled after this.target is cleared
    // to mark the binding finished.
    GoodsInfoFragment target = this.target;
    // Guards against unbinding twice; the second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 fields set in the constructor are nulled, including the eight clickable ones, whose
    // listeners are removed below.
    target.banner = null;
    target.tvGoodsTitle = null;
    target.tvNewPrice = null;
    target.tvOldPrice = null;
    target.tvCurrentGoods = null;
    target.llCurrentGoods = null;
    target.llPullUp = null;
    target.svGoodsInfo = null;
    target.flContent = null;
    target.svSwitch = null;
    target.fabUpSlide = null;
    target.tvCustomer = null;
    target.tvBuyImm = null;
    target.tvAddCar = null;
    target.tvCommentCount = null;
    target.tvFavorableRate = null;
    target.llComment = null;
    target.recyclerViewComment = null;
    target.tvNoComment = null;
    target.ivMoreComment = null;
    target.ivCollect = null;

    // Listeners are removed through the kept View fields, because the fragment's matching fields
    // were nulled above.
    llCurrentGoodsView.setOnClickListener(null);
    llCurrentGoodsView = null;
    llPullUpView.setOnClickListener(null);
    llPullUpView = null;
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    tvBuyImmView.setOnClickListener(null);
    tvBuyImmView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    ivMoreCommentView.setOnClickListener(null);
    ivMoreCommentView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
  }
}
