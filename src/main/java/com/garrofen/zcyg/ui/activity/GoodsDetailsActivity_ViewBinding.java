/*
 * Binds the GoodsDetailsActivity title bar and pager views to the activity's fields and sends
 * clicks on the back and message icons to its onClicked method through debouncing listeners. The
 * two clickable views are also kept here, so unbind can detach their listeners after it clears the
 * activity's fields. unbind then rejects any second call.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.customview.NoScrollViewPager;
import com.garrofen.zcyg.customview.PagerSlidingTabStrip;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is the check for a repeated unbind.
   */
  private GoodsDetailsActivity target;

  private View ivBackView;

  private View ivMsgView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException at bind time, and the description string names the
    // field in the message.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title_goodsdetails, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title_goodsdetails, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs_item_title_goodsdetails, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title_goodsdetails, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg_item_title_goodsdetails, "field 'ivMsg' and method 'onClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg_item_title_goodsdetails, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Typed lookup: a view at this id that is not a NoScrollViewPager fails the cast here instead
    // of later.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content_activity_goodsdetails, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.pstsTabs = null;
    target.tvTitle = null;
    target.ivMsg = null;
    target.vpContent = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
