/*
 * Connects the views of EditNikeNameActivity to its fields by ID and sends clicks on the back icon
 * and the submit text to its onClick. The constructor looks up each view and assigns it to the
 * activity, and unbind later reverses all of this. The two clickable views are also kept in fields
 * of their own, so unbind can detach their listeners. Only a single unbind is allowed for each
 * binding.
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

public class EditNikeNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings were already cleared.
   */
  private EditNikeNameActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public EditNikeNameActivity_ViewBinding(EditNikeNameActivity target) {
    // Uses the window's decor view as the search root, so every ID in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNikeNameActivity_ViewBinding(final EditNikeNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from the layout. The description string names
    // the field and method that need the view, and it appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled, so a fast double tap on submit calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    target.editNikename = Utils.findRequiredViewAsType(source, R.id.edit_nikename_activity_nikename, "field 'editNikename'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_activity_nikename, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit_activity_nikename, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    EditNikeNameActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.editNikename = null;
    target.tvSubmit = null;

    // The anonymous listeners hold a reference to the activity. Clearing them stops the views from
    // keeping the activity alive after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
