/*
 * Wires SubmitOrdeActivity's six ButterKnife fields to views found under a source view, and sends
 * clicks on the back and pay views to the activity's OnClick. unbind clears those fields and
 * listeners and may be called only once.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class SubmitOrdeActivity_ViewBinding implements Unbinder {
  private SubmitOrdeActivity target;

  private View ivBackView;

  private View tvGoPayView;

  @UiThread
  public SubmitOrdeActivity_ViewBinding(SubmitOrdeActivity target) {
    // Uses the window's decor view as the root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrdeActivity_ViewBinding(final SubmitOrdeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails right away if the layout has no view with this id, and the message
    // names the field and method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters quick repeated taps before calling OnClick, which keeps a
    // double tap on pay from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count_activity_submitorder, "field 'tvGoodsCount'", TextView.class);
    target.llGoodsTotlaNum = Utils.findRequiredViewAsType(source, R.id.ll_goods_totla_num_activity_submitorder, "field 'llGoodsTotlaNum'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_info_activity_submitorder, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay_activity_submitorder, "field 'tvGoPay' and method 'OnClick'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay_activity_submitorder, "field 'tvGoPay'", TextView.class);
    tvGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrdeActivity target = this.target;
    // Setting target to null marks the binding as cleared, so a second call ends up here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvGoodsCount = null;
    target.llGoodsTotlaNum = null;
    target.recyclerView = null;
    target.tvGoPay = null;

    // The listeners are removed here, because otherwise they would still hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
  }
}
