/*
 * Looks up thirteen views of RegisterActivity by id, stores them in the activity's fields, and
 * gives seven of them a debouncing click listener that calls the activity's onClicked(View) with
 * the tapped view. The constructor does every lookup at once and throws if any id is missing or
 * has the wrong view type, so the layout must already be set. The seven clickable views are also
 * kept here, because unbind still needs them after it has nulled the activity's fields. Calls must
 * come in order: construct once, then unbind once.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

/**
 * Binds the views of RegisterActivity and routes its seven clickable views to onClicked(View); unbind clears them again.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind hits the guard and throws.
   */
  private RegisterActivity target;

  /**
   * The clickable views are held here as well as in the activity so unbind can detach their
   * listeners after it has cleared the activity's fields.
   */
  private View icBackView;

  private View tvGetCodeView;

  private View ivUsernameDelView;

  private View ivPasswordDelView;

  private View ivPasswordVisibleView;

  private View tvNextView;

  private View tvToLoginView;

  /**
   * The decor view holds the content only after the activity has set its layout, so this must run
   * after setContentView or every lookup fails.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and puts the quoted
    // description into the message to name the field and method.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'icBack' and method 'onClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of the view type
    // fails here rather than at first use.
    target.icBack = Utils.castView(view, R.id.iv_back_item_title, "field 'icBack'", ImageView.class);
    icBackView = view;
    // All seven listeners pass the tapped view itself, so onClicked must switch on its id; repeat
    // taps in quick succession are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // These views get no listener, so they need no View field here; findRequiredViewAsType
    // combines the lookup and the type check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username_activity_register, "field 'editUsername'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password_activity_register, "field 'editPassword'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code_activity_register, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode_activity_register, "field 'tvGetCode' and method 'onClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode_activity_register, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_username_clear_activity_register, "field 'ivUsernameDel' and method 'onClicked'");
    target.ivUsernameDel = Utils.castView(view, R.id.iv_username_clear_activity_register, "field 'ivUsernameDel'", ImageView.class);
    ivUsernameDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear_activity_register, "field 'ivPasswordDel' and method 'onClicked'");
    target.ivPasswordDel = Utils.castView(view, R.id.iv_password_clear_activity_register, "field 'ivPasswordDel'", ImageView.class);
    ivPasswordDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_visible_activity_register, "field 'ivPasswordVisible' and method 'onClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible_activity_register, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_userAgreement_activity_register, "field 'tvUserAgreement'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox_activity_register, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_next_activity_register, "field 'tvNext' and method 'onClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next_activity_register, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toLogin_activity_register, "field 'tvToLogin' and method 'onClicked'");
    target.tvToLogin = Utils.castView(view, R.id.tv_toLogin_activity_register, "field 'tvToLogin'", TextView.class);
    tvToLoginView = view;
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
    RegisterActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the views
    // that the first unbind already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after they are gone.
    target.icBack = null;
    target.tvTitle = null;
    target.editUsername = null;
    target.editPassword = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.ivUsernameDel = null;
    target.ivPasswordDel = null;
    target.ivPasswordVisible = null;
    target.tvUserAgreement = null;
    target.checkBox = null;
    target.tvNext = null;
    target.tvToLogin = null;

    // Each anonymous listener captures target, so a view keeps the activity reachable until its
    // listener is removed.
    icBackView.setOnClickListener(null);
    icBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivUsernameDelView.setOnClickListener(null);
    ivUsernameDelView = null;
    ivPasswordDelView.setOnClickListener(null);
    ivPasswordDelView = null;
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
  }
}
