/*
 * Connects the views of a ForgetPwdActivity layout to its fields and sends clicks on six of them
 * to its onClicked method, using ButterKnife's Utils lookups and DebouncingOnClickListener. The
 * constructor finds each view by id in a source view, casts it to the field's type and assigns it.
 * The clickable views are also kept in this object's own fields. unbind reverses all of this: it
 * clears the activity's fields, detaches each stored listener, and succeeds only once per binding.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the binding as already
   * released.
   */
  private ForgetPwdActivity target;

  /**
   * Each *View field keeps a clickable view apart from the activity's field, so unbind can still
   * detach its listener after the activity's references are nulled.
   */
  private View ivUsernameClearView;

  private View ivPasswordVisibleView;

  private View ivPasswordClearView;

  private View tvGetCodeView;

  private View tvNextView;

  private View icBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredView throws IllegalStateException when an id is absent
   * from source, naming the field from the description string, so a layout missing any id fails
   * here at bind time.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username_activity_forgetpwd, "field 'editUsername'", EditText.class);
    // A clickable view is looked up as a plain View first and cast afterwards, because the same
    // instance is kept below for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_username_clear_activity_forgetpwd, "field 'ivUsernameClear' and method 'onClicked'");
    target.ivUsernameClear = Utils.castView(view, R.id.iv_username_clear_activity_forgetpwd, "field 'ivUsernameClear'", ImageView.class);
    ivUsernameClearView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onClicked once; all six listeners call the same handler, which must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password_activity_forgetpwd, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_visible_activity_forgetpwd, "field 'ivPasswordVisible' and method 'onClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible_activity_forgetpwd, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear_activity_forgetpwd, "field 'ivPasswordClear' and method 'onClicked'");
    target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear_activity_forgetpwd, "field 'ivPasswordClear'", ImageView.class);
    ivPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.editImgcode = Utils.findRequiredViewAsType(source, R.id.edit_imgcode_activity_forgetpwd, "field 'editImgcode'", EditText.class);
    target.ivImgcode = Utils.findRequiredViewAsType(source, R.id.iv_imgcode_activity_forgetpwd, "field 'ivImgcode'", ImageView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code_activity_forgetpwd, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode_activity_forgetpwd, "field 'tvGetCode' and method 'onClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode_activity_forgetpwd, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_activity_forgetpwd, "field 'tvNext' and method 'onClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next_activity_forgetpwd, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The back icon and title ids lack the forgetpwd suffix, yet they are still required in the
    // inflated layout under exactly these ids.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'icBack' and method 'onClicked'");
    target.icBack = Utils.castView(view, R.id.iv_back_item_title, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUsername = null;
    target.ivUsernameClear = null;
    target.editPassword = null;
    target.ivPasswordVisible = null;
    target.ivPasswordClear = null;
    target.editImgcode = null;
    target.ivImgcode = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.tvNext = null;
    target.icBack = null;
    target.tvTitle = null;

    // Listeners are removed before each view is dropped, because the anonymous listeners capture
    // target and would otherwise keep the activity reachable through the views.
    ivUsernameClearView.setOnClickListener(null);
    ivUsernameClearView = null;
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    ivPasswordClearView.setOnClickListener(null);
    ivPasswordClearView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
