/*
 * Connects UserAddAddressActivity to its layout. The constructor finds each view by id under a
 * root view and casts it into the activity's matching field. It also gives the back button, save
 * button and address row a debouncing click listener that forwards to target.onClick. unbind
 * reverses this by nulling the fields and removing those three listeners, and it may only be
 * called once.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class UserAddAddressActivity_ViewBinding implements Unbinder {
  private UserAddAddressActivity target;

  private View ivBackView;
  private View tvSaveView;
  private View llAddAddressView;

  @UiThread
  public UserAddAddressActivity_ViewBinding(UserAddAddressActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddAddressActivity_ViewBinding(final UserAddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The listener passes the clicked view to onClick, which switches on its id.
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, R.id.ll_add_address, "field 'll_address'", LinearLayout.class);
    llAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'edit_phone'", EditText.class);
    target.tvProvice = Utils.findRequiredViewAsType(source, R.id.tv_provice_activity_addadress, "field 'tvProvice'", TextView.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddAddressActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails at this check instead of
    // touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_save = null;
    target.ll_address = null;
    target.edit_username = null;
    target.edit_phone = null;
    target.tvProvice = null;
    target.edit_address = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llAddAddressView.setOnClickListener(null);
    llAddAddressView = null;
  }
}
