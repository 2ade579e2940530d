/*
 * Connects ModiUserAddressActivity's view fields to the views in its layout and routes clicks on
 * six of them to the activity's onClick. The constructor looks up each id in the source view and
 * casts it to the field's type. For clickable views it also installs a DebouncingOnClickListener
 * and keeps the view in a field here, so unbind can remove the listener after clearing the
 * target's fields. unbind may be called only once per instance.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class ModiUserAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ModiUserAddressActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View ivBackView;
  private View tvSaveView;
  private View llAddressView;
  private View cbDefaultView;
  private View tvDeleteAddressView;
  private View ivBackItemTitleView;

  @UiThread
  public ModiUserAddressActivity_ViewBinding(ModiUserAddressActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModiUserAddressActivity_ViewBinding(final ModiUserAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Butterknife's debouncing listener ignores further clicks until its posted reset runs on the
    // main thread, so a fast double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_modactivity, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save_modactivity, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_address_mod, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, R.id.ll_add_address_mod, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are found and cast in one step.
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username_modactivity, "field 'edit_username'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone_modactivity, "field 'edit_phone'", EditText.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.edit_user_address_modactivity, "field 'tv_user_address'", TextView.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address_modactivity, "field 'edit_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_default_address_modactivity, "field 'cb_default' and method 'onClick'");
    // castView throws if the view at this id is not a CheckBox.
    target.cb_default = Utils.castView(view, R.id.tv_default_address_modactivity, "field 'cb_default'", CheckBox.class);
    cbDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_address, "field 'tv_delete_address' and method 'onClick'");
    target.tv_delete_address = Utils.castView(view, R.id.tv_delete_address, "field 'tv_delete_address'", TextView.class);
    tvDeleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackItemTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModiUserAddressActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_save = null;
    target.ll_address = null;
    target.edit_username = null;
    target.edit_phone = null;
    target.tv_user_address = null;
    target.edit_address = null;
    target.cb_default = null;
    target.tv_delete_address = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Each stored view has its listener detached before its reference is nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    cbDefaultView.setOnClickListener(null);
    cbDefaultView = null;
    tvDeleteAddressView.setOnClickListener(null);
    tvDeleteAddressView = null;
    ivBackItemTitleView.setOnClickListener(null);
    ivBackItemTitleView = null;
  }
}
