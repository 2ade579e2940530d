package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.customview.NoScrollViewPager;
import com.garrofen.zcyg.customview.SlidingTabLayout;

/**
 * Binds the title views, the tab strip and the pager of OrderActivity; unbind clears them again.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back_item_title, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tv_title'", TextView.class);
    target.tab_titles = Utils.findRequiredViewAsType(source, R.id.tab_titles, "field 'tab_titles'", SlidingTabLayout.class);
    target.vp_titls = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_titls'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tab_titles = null;
    target.vp_titls = null;
  }
}
