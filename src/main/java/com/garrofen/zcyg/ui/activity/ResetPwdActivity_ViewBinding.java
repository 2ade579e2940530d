/*
 * Connects ResetPwdActivity to its layout views. The constructor looks up each required view by id
 * and casts it into the activity's field. For the four clickable views it installs a
 * DebouncingOnClickListener that forwards to the activity's click method. It keeps its own
 * references to those four views so unbind can detach their listeners after clearing the
 * activity's fields, and unbind may run only once per binding.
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

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View ivBackView;

  private View ivPasswordClearView;

  private View ivPasswordVisibleView;

  private View tvNextView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from this description, when the id is
    // missing, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The title and password field get no listener, so no view reference is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password_activity_resetpwd, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_visible_activity_resetpwd, "field 'ivPasswordVisible' and method 'click'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible_activity_resetpwd, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear_activity_resetpwd, "field 'ivPasswordClear' and method 'click'");
    target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear_activity_resetpwd, "field 'ivPasswordClear'", ImageView.class);
    ivPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_activity_resetpwd, "field 'tvNext' and method 'click'");
    target.tvNext = Utils.castView(view, R.id.tv_next_activity_resetpwd, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.editPassword = null;
    target.ivPasswordVisible = null;
    target.ivPasswordClear = null;
    target.tvNext = null;

    // Removing the listeners stops these views from holding the debouncing listeners, which
    // reference target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    ivPasswordClearView.setOnClickListener(null);
    ivPasswordClearView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
