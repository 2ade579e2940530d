/*
 * Binds the title text, back button and RecyclerView of SettingActivity and forwards back taps to
 * onBackClick. All lookups run in the constructor and throw on a missing id or wrong type. unbind
 * clears the fields and the single listener, and may run only once.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

/**
 * Binds the title views and the list of SettingActivity and its back click; unbind clears them again.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private SettingActivity target;

  private View icBackView;

  /**
   * Requires the activity's layout to be set before construction, as the search root is the decor
   * view.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a missing back button is reported
    // with both.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'icBack' and method 'onBackClick'");
    target.icBack = Utils.castView(view, R.id.iv_back_item_title, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBackClick takes no argument, so the tapped view is dropped.
        target.onBackClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_setting, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Prevents a second unbind from calling setOnClickListener on the nulled icBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.icBack = null;
    target.recyclerView = null;

    // Detaching the listener drops its captured reference to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
