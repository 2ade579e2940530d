/*
 * Finds fourteen clickable views and four plain text views in the fragment's root and stores each
 * in the matching fragment field. Every clickable view is pointed at the single onClick(View)
 * method, which must tell them apart by view id. The clickable views are also kept in fields here
 * so unbind() can remove their listeners after nulling the fragment fields. Binding must finish
 * before the fragment uses any of these fields, and after unbind() they are all null again.
 */
package com.garrofen.zcyg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

/**
 * Binds the views of MineFragment and routes every entry of the page to onClick(View). unbind() may
 * run only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these fields mirrors one clickable view and exists only so unbind() can clear its
   * listener. The constructor sets them in the same order as it binds the views.
   */
  private View ivMessageView;

  private View ivSettingView;

  private View llAvatarView;

  private View ivAvatarView;

  private View tvNameView;

  private View llDiscountCouponView;

  private View llCollectView;

  private View llMyinvitationView;

  private View llShareView;

  private View tv_daifu_paymentView;

  private View tv_daifa_paymentView;

  private View tv_daiping_paymentView;

  private View tv_shouhou_paymentView;

  private View ll_all_orderView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The target is stored first so unbind() can later tell whether this binding is still live.
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_message_item_fragment_mine_top, "field 'ivMessage' and method 'onClick'");
    // castView checks the type separately from the lookup, so a view that exists but is not an
    // ImageView fails here with its own message.
    target.ivMessage = Utils.castView(view, R.id.iv_message_item_fragment_mine_top, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    // Each listener captures the target and forwards the clicked view, so onClick receives the
    // view itself and can switch on its id. The view keeps the fragment reachable until unbind()
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_item_fragment_mine_top, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting_item_fragment_mine_top, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar row and the avatar image each get their own listener, so onClick must handle both
    // ids.
    view = Utils.findRequiredView(source, R.id.ll_avatar_item_fragment_mine_head, "field 'llAvatar' and method 'onClick'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar_item_fragment_mine_head, "field 'llAvatar'", LinearLayout.class);
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar_item_fragment_mine_head, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar_item_fragment_mine_head, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name text also forwards to onClick, under its own id.
    view = Utils.findRequiredView(source, R.id.tv_name_item_fragment_mine_head, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name_item_fragment_mine_head, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_coupon_item_fragment_mine_other, "field 'llDiscountCoupon' and method 'onClick'");
    target.llDiscountCoupon = Utils.castView(view, R.id.ll_discount_coupon_item_fragment_mine_other, "field 'llDiscountCoupon'", LinearLayout.class);
    llDiscountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener and no kept-view field, so unbind() only sets it to
    // null.
    target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon_item_fragment_mine_other, "field 'tvDiscountCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect_integral_item_fragment_mine_other, "field 'llCollect' and method 'onClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect_integral_item_fragment_mine_other, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myinvitation_item_fragment_mine_other, "field 'llMyinvitation' and method 'onClick'");
    target.llMyinvitation = Utils.castView(view, R.id.ll_myinvitation_item_fragment_mine_other, "field 'llMyinvitation'", LinearLayout.class);
    llMyinvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_item_fragment_mine_other, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share_item_fragment_mine_other, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The entries from here follow one pattern: a clickable label bound as field and listener, and
    // for three of them a count text bound as a plain field right after it.
    view = Utils.findRequiredView(source, R.id.tv_daifu_payment_all_fragment, "field 'tv_daifu_payment' and method 'onClick'");
    target.tv_daifu_payment = Utils.castView(view, R.id.tv_daifu_payment_all_fragment, "field 'tv_daifu_payment'", TextView.class);
    tv_daifu_paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Count views get no listener. The fragment fills their text, and unbind() only sets them to
    // null.
    target.tv_daifu_count = Utils.findRequiredViewAsType(source, R.id.daifu_count_tv_mine_fragment, "field 'tv_daifu_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daifa_payment_fragment, "field 'tv_daifa_payment' and method 'onClick'");
    target.tv_daifa_payment = Utils.castView(view, R.id.tv_daifa_payment_fragment, "field 'tv_daifa_payment'", TextView.class);
    tv_daifa_paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_daifa_count = Utils.findRequiredViewAsType(source, R.id.daifa_count_mine_fragment, "field 'tv_daifa_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daiping_payment_fragment, "field 'tv_daiping_payment' and method 'onClick'");
    target.tv_daiping_payment = Utils.castView(view, R.id.tv_daiping_payment_fragment, "field 'tv_daiping_payment'", TextView.class);
    tv_daiping_paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name is spelled differently from its id. The description string repeats the field
    // name as written, so a failed lookup names the right field.
    target.tv_daipin_count = Utils.findRequiredViewAsType(source, R.id.daiping_count_mine_fragment, "field 'tv_daipin_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shouhou_payment_fragment, "field 'tv_shouhou_payment' and method 'onClick'");
    target.tv_shouhou_payment = Utils.castView(view, R.id.tv_shouhou_payment_fragment, "field 'tv_shouhou_payment'", TextView.class);
    tv_shouhou_paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view bound. A new clickable entry needs a kept-view field, a listener
    // here, and matching lines in unbind().
    view = Utils.findRequiredView(source, R.id.ll_all_fragment, "field 'll_all_order' and method 'onClick'");
    target.ll_all_order = Utils.castView(view, R.id.ll_all_fragment, "field 'll_all_order'", LinearLayout.class);
    ll_all_orderView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the nulling below makes any repeat call fail at the check above
    // instead of touching the views twice.
    this.target = null;

    // Fragment fields are set to null first so the fragment holds no views from a torn-down
    // layout. Fragment code that runs after unbind() must check them for null.
    target.ivMessage = null;
    target.ivSetting = null;
    target.llAvatar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.llDiscountCoupon = null;
    target.tvDiscountCoupon = null;
    target.llCollect = null;
    target.llMyinvitation = null;
    target.llShare = null;
    target.tv_daifu_payment = null;
    target.tv_daifu_count = null;
    target.tv_daifa_payment = null;
    target.tv_daifa_count = null;
    target.tv_daiping_payment = null;
    target.tv_daipin_count = null;
    target.tv_shouhou_payment = null;
    target.ll_all_order = null;

    // Each kept view loses its listener before its reference is dropped, so no view still points
    // back at the fragment through a listener.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llDiscountCouponView.setOnClickListener(null);
    llDiscountCouponView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llMyinvitationView.setOnClickListener(null);
    llMyinvitationView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    tv_daifu_paymentView.setOnClickListener(null);
    tv_daifu_paymentView = null;
    tv_daifa_paymentView.setOnClickListener(null);
    tv_daifa_paymentView = null;
    tv_daiping_paymentView.setOnClickListener(null);
    tv_daiping_paymentView = null;
    tv_shouhou_paymentView.setOnClickListener(null);
    tv_shouhou_paymentView = null;
    ll_all_orderView.setOnClickListener(null);
    ll_all_orderView = null;
  }
}
