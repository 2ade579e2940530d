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

/**
 * Binds the views of LoginActivity and routes its seven clickable views to onClicked(View); unbind clears them again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View icBackView;

  private View tvForgetpwdView;

  private View tvRegisterView;

  private View ivPasswordVisibleView;

  private View tvLoginView;

  private View ivPasswordDelView;

  private View ivUsernameDelView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'icBack' and method 'onClicked'");
    target.icBack = Utils.castView(view, R.id.iv_back_item_title, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd_activity_login, "field 'tvForgetpwd' and method 'onClicked'");
    target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd_activity_login, "field 'tvForgetpwd'", TextView.class);
    tvForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_activity_login, "field 'tvRegister' and method 'onClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register_activity_login, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_visible_activity_login, "field 'ivPasswordVisible' and method 'onClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible_activity_login, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username_activity_login, "field 'editUsername'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password_activity_login, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_activity_login, "field 'tvLogin' and method 'onClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login_activity_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo_activity_login, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_password_clear_activity_login, "field 'ivPasswordDel' and method 'onClicked'");
    target.ivPasswordDel = Utils.castView(view, R.id.iv_password_clear_activity_login, "field 'ivPasswordDel'", ImageView.class);
    ivPasswordDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_username_clear_activity_login, "field 'ivUsernameDel' and method 'onClicked'");
    target.ivUsernameDel = Utils.castView(view, R.id.iv_username_clear_activity_login, "field 'ivUsernameDel'", ImageView.class);
    ivUsernameDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.icBack = null;
    target.tvForgetpwd = null;
    target.tvRegister = null;
    target.ivPasswordVisible = null;
    target.editUsername = null;
    target.editPassword = null;
    target.tvLogin = null;
    target.ivLogo = null;
    target.ivPasswordDel = null;
    target.ivUsernameDel = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
    tvForgetpwdView.setOnClickListener(null);
    tvForgetpwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivPasswordDelView.setOnClickListener(null);
    ivPasswordDelView = null;
    ivUsernameDelView.setOnClickListener(null);
    ivUsernameDelView = null;
  }
}
