/*
 * Binds the views of an OrderDetailActivity's layout into that activity's fields and sends clicks
 * on eight of them to its single onClick method. The constructor looks up each view by id and
 * casts it to the field's type. For clickable views it also keeps its own reference and attaches a
 * listener. unbind then clears every field and listener, so it is valid only once per binding and
 * only after construction.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here marks the binding as already
   * released.
   */
  private OrderDetailActivity target;

  /**
   * Each of these eight fields keeps its own reference to a clickable view. unbind nulls the
   * activity's fields before removing listeners, so it cannot reach these views through the
   * activity.
   */
  private View ivBackView;

  private View tvPayOrderStatusView;

  private View tvPayCancleView;

  private View tvOrderConfirmView;

  private View tvOrderFollowView;

  private View tvOrderCommentView;

  private View llShippingView;

  private View tvApplyShouhouView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window. The activity's content must already be in place, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is missing. The view is
    // found untyped first so it can be both cast into the field and kept for attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back_item_title, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. This keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.onClick, which must tell the sources apart by
        // the clicked view p0. The anonymous class captures the constructor parameter rather than
        // the field, so nulling this.target does not stop clicks.
        target.onClick(p0);
      }
    });
    // Views without a listener are found and cast in one call. No extra reference is kept, since
    // unbind has nothing to detach from them.
    target.tv_order_detail = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tv_order_detail'", TextView.class);
    target.rl_order_detail = Utils.findRequiredViewAsType(source, R.id.rl_order_detail, "field 'rl_order_detail'", RecyclerView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_paystatu_item_goodsdetail, "field 'tv_pay_status'", TextView.class);
    target.tv_consignee = Utils.findRequiredViewAsType(source, R.id.tv_address_consignee_goods_detail, "field 'tv_consignee'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile_goods_detail, "field 'tv_mobile'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_goods_detail, "field 'tv_address_detail'", TextView.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_order_detail, "field 'tv_order_sn'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time_order_detail, "field 'tv_order_time'", TextView.class);
    target.tv_shiping_name = Utils.findRequiredViewAsType(source, R.id.tv_shiping_name_order_detail, "field 'tv_shiping_name'", TextView.class);
    target.tv_shiping_sn = Utils.findRequiredViewAsType(source, R.id.tv_shipping_sn_order_detail, "field 'tv_shiping_sn'", TextView.class);
    target.tv_payname = Utils.findRequiredViewAsType(source, R.id.tv_pay_name_order_detail, "field 'tv_payname'", TextView.class);
    target.tv_paytime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_order_detail, "field 'tv_paytime'", TextView.class);
    target.tv_goods_total = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_order_detail, "field 'tv_goods_total'", TextView.class);
    target.tv_haimi_pay = Utils.findRequiredViewAsType(source, R.id.tv_used_haimi_order_detail, "field 'tv_haimi_pay'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_goods_dis_order_detail, "field 'tv_discount'", TextView.class);
    target.tv_goods_fee = Utils.findRequiredViewAsType(source, R.id.tv_goods_fee_order_detail, "field 'tv_goods_fee'", TextView.class);
    target.tv_really_price = Utils.findRequiredViewAsType(source, R.id.tv_really_price_order_detail, "field 'tv_really_price'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count_order_detail, "field 'tv_goods_count'", TextView.class);
    // The local view variable is reused for each clickable view. Each one is stored in its own
    // field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.tv_order_status_pay, "field 'tv_pay_order_status' and method 'onClick'");
    target.tv_pay_order_status = Utils.castView(view, R.id.tv_order_status_pay, "field 'tv_pay_order_status'", TextView.class);
    tvPayOrderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status_cancle, "field 'tv_pay_cancle' and method 'onClick'");
    target.tv_pay_cancle = Utils.castView(view, R.id.tv_order_status_cancle, "field 'tv_pay_cancle'", TextView.class);
    tvPayCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status_confirm, "field 'tv_order_confirm' and method 'onClick'");
    target.tv_order_confirm = Utils.castView(view, R.id.tv_order_status_confirm, "field 'tv_order_confirm'", TextView.class);
    tvOrderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status_follow, "field 'tv_order_follow' and method 'onClick'");
    target.tv_order_follow = Utils.castView(view, R.id.tv_order_status_follow, "field 'tv_order_follow'", TextView.class);
    tvOrderFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status_comment, "field 'tv_order_comment' and method 'onClick'");
    target.tv_order_comment = Utils.castView(view, R.id.tv_order_status_comment, "field 'tv_order_comment'", TextView.class);
    tvOrderCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other clickable views, this one is cast to LinearLayout. The layout's element
    // with this id must therefore be a LinearLayout, or the cast fails.
    view = Utils.findRequiredView(source, R.id.ll_shipping_order_detail, "field 'll_shipping' and method 'onClick'");
    target.ll_shipping = Utils.castView(view, R.id.ll_shipping_order_detail, "field 'll_shipping'", LinearLayout.class);
    llShippingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status_apply, "field 'tv_apply_shouhou' and method 'onClick'");
    target.tv_apply_shouhou = Utils.castView(view, R.id.tv_order_status_apply, "field 'tv_apply_shouhou'", TextView.class);
    tvApplyShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the activity's fields can still be cleared
    // below.
    OrderDetailActivity target = this.target;
    // A second call to unbind throws here instead of failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to its views so it no longer holds them after unbinding.
    target.iv_back = null;
    target.tv_order_detail = null;
    target.rl_order_detail = null;
    target.tv_pay_status = null;
    target.tv_consignee = null;
    target.tv_mobile = null;
    target.tv_address_detail = null;
    target.tv_order_sn = null;
    target.tv_order_time = null;
    target.tv_shiping_name = null;
    target.tv_shiping_sn = null;
    target.tv_payname = null;
    target.tv_paytime = null;
    target.tv_goods_total = null;
    target.tv_haimi_pay = null;
    target.tv_discount = null;
    target.tv_goods_fee = null;
    target.tv_really_price = null;
    target.tv_goods_count = null;
    target.tv_pay_order_status = null;
    target.tv_pay_cancle = null;
    target.tv_order_confirm = null;
    target.tv_order_follow = null;
    target.tv_order_comment = null;
    target.ll_shipping = null;
    target.tv_apply_shouhou = null;

    // Removing each listener drops the anonymous object that holds the activity, so the views stop
    // holding it. Detaching must happen before the local reference is nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPayOrderStatusView.setOnClickListener(null);
    tvPayOrderStatusView = null;
    tvPayCancleView.setOnClickListener(null);
    tvPayCancleView = null;
    tvOrderConfirmView.setOnClickListener(null);
    tvOrderConfirmView = null;
    tvOrderFollowView.setOnClickListener(null);
    tvOrderFollowView = null;
    tvOrderCommentView.setOnClickListener(null);
    tvOrderCommentView = null;
    llShippingView.setOnClickListener(null);
    llShippingView = null;
    tvApplyShouhouView.setOnClickListener(null);
    tvApplyShouhouView = null;
  }
}
