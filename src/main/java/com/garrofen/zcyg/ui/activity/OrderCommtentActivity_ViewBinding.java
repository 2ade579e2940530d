/*
 * Binds OrderCommtentActivity's views by id onto its fields. Clicks on the back icon and on the
 * submit text are routed to the activity's OnClick through debouncing listeners. unbind clears
 * those fields and listeners and can succeed only once; a second call throws
 * IllegalStateException.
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

public class OrderCommtentActivity_ViewBinding implements Unbinder {
  private OrderCommtentActivity target;

  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public OrderCommtentActivity_ViewBinding(OrderCommtentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommtentActivity_ViewBinding(final OrderCommtentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back_item_title, "field 'iv_back'", ImageView.class);
    // The view is kept so that unbind can detach its click listener after the field itself is
    // nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tv_title'", TextView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_order_comment, "field 'rl_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_item_submit, "field 'tv_submit' and method 'OnClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_title_item_submit, "field 'tv_submit'", TextView.class);
    // The submit view is kept for the same reason as the back view, so its listener can be removed
    // in unbind.
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommtentActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind fail here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rl_list = null;
    target.tv_submit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
