/*
 * Binds PersonSettingActivity's fields to views. It looks up the back button, the title and the
 * list by id in the given view, or in the window's decor view, and assigns them to the activity. A
 * click on the back button calls onBackClick through a DebouncingOnClickListener. unbind clears
 * the fields and the listener; a second call throws IllegalStateException.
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

public class PersonSettingActivity_ViewBinding implements Unbinder {
  private PersonSettingActivity target;

  private View ivBackView;

  @UiThread
  public PersonSettingActivity_ViewBinding(PersonSettingActivity target) {
    // With no source view, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSettingActivity_ViewBinding(final PersonSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'icBack' and method 'onBackClick'");
    target.icBack = Utils.castView(view, R.id.iv_back_item_title, "field 'icBack'", ImageView.class);
    ivBackView = view;
    // Kept in ivBackView so unbind can remove this listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_personsetting, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSettingActivity target = this.target;
    // The target is nulled on the first unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.tvTitle = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
