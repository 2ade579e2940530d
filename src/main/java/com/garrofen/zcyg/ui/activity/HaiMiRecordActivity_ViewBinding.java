/*
 * Binds a HaiMiRecordActivity's back button, title text and list to its fields, and sends
 * back-button clicks to the activity's click(), which takes no View. unbind clears those fields
 * and the back button's listener. It throws IllegalStateException if called a second time.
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

public class HaiMiRecordActivity_ViewBinding implements Unbinder {
  private HaiMiRecordActivity target;

  private View viewIvBack;

  @UiThread
  public HaiMiRecordActivity_ViewBinding(HaiMiRecordActivity target) {
    // Uses the decor view, so the activity's content must already be set for the required lookups
    // to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaiMiRecordActivity_ViewBinding(final HaiMiRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_haimirecord, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaiMiRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;

    // Removed through the stored view, because target.ivBack was nulled just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
