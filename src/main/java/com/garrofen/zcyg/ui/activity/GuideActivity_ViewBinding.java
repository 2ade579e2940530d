package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

/**
 * Binds the pager and the dot row of GuideActivity; unbind clears them again.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.vp_guide = Utils.findRequiredViewAsType(source, R.id.vp_guide_activity, "field 'vp_guide'", ViewPager.class);
    target.guide_pointGroup = Utils.findRequiredViewAsType(source, R.id.ll_guide_point_group, "field 'guide_pointGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_guide = null;
    target.guide_pointGroup = null;
  }
}
