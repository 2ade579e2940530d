/*
 * Looks up the back icon, title, balance text and account list by id, stores them in the
 * activity's fields, and routes back-icon clicks to click(). unbind reverses this and may run only
 * once.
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

public class CapitalManageActivity_ViewBinding implements Unbinder {
  private CapitalManageActivity target;

  private View ivBackView;

  @UiThread
  public CapitalManageActivity_ViewBinding(CapitalManageActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalManageActivity_ViewBinding(final CapitalManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout, naming the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Extra clicks that arrive before the previous one has been processed are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance_activity_capitalmanage, "field 'tvBalance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_capitalmanage, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalManageActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.recyclerView = null;

    // Detaching the listener means the view no longer holds the released activity through its
    // click handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
