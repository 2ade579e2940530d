/*
 * Connects AfterSaleSubmitActivity's three bound fields to views found by id under a root view,
 * and clears them again on unbind. The footer views the activity finds itself are not touched
 * here.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class AfterSaleSubmitActivity_ViewBinding implements Unbinder {
  private AfterSaleSubmitActivity target;

  @UiThread
  public AfterSaleSubmitActivity_ViewBinding(AfterSaleSubmitActivity target) {
    // Without an explicit root, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleSubmitActivity_ViewBinding(AfterSaleSubmitActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back_item_title, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tv_title'", TextView.class);
    target.rl_listview = Utils.findRequiredViewAsType(source, R.id.rl_aftersale_submit, "field 'rl_listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleSubmitActivity target = this.target;
    // A second unbind on the same binding throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself is still
    // referenced.
    target.iv_back = null;
    target.tv_title = null;
    target.rl_listview = null;
  }
}
