/*
 * Looks up eight views of SearchActivity: the back button, search field, clear button, hint,
 * search button, history panel, history list and clear-history button. It routes taps on four of
 * them to the activity's click(View). Lookups happen in the constructor and fail at once on a
 * missing or mistyped view. unbind undoes both the field assignments and the listeners and may run
 * only once.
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

/**
 * Binds the search bar and the history views of SearchActivity and routes four clickable views to click(View); unbind clears them again.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings cleared.
   */
  private SearchActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View ivBackView;

  private View ivDelView;

  private View tvSearchView;

  private View tvClearView;

  /**
   * Needs the activity's layout to be set already, since lookups start at the decor view.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title_goodslist, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title_goodslist, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The tapped view is passed on, so click(View) tells the four buttons apart by id; rapid
    // repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // editSearch, tvSearchHint, llSearchHistory and recyclerView take no clicks, so they are bound
    // only into the activity's fields.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search_item_title_goodslist, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_item_title_goodslist, "field 'ivDel' and method 'click'");
    target.ivDel = Utils.castView(view, R.id.iv_del_item_title_goodslist, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint_item_title_goodslist, "field 'tvSearchHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_item_title_goodslist, "field 'tvSearch' and method 'click'");
    target.tvSearch = Utils.castView(view, R.id.tv_search_item_title_goodslist, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history_activity_search, "field 'llSearchHistory'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_history_activity_search, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_activity_search, "field 'tvClear' and method 'click'");
    target.tvClear = Utils.castView(view, R.id.tv_clear_activity_search, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer refers to the views.
    target.ivBack = null;
    target.editSearch = null;
    target.ivDel = null;
    target.tvSearchHint = null;
    target.tvSearch = null;
    target.llSearchHistory = null;
    target.recyclerView = null;
    target.tvClear = null;

    // Removing each listener drops its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
