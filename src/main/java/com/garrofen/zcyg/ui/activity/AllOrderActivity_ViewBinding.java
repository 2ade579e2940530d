/*
 * Looks up the activity's back icon, title and indicator by id, stores them in its fields, and
 * routes back-icon clicks to onViewClicked. unbind clears all of this and may be called only once.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  private View ivBackView;

  @UiThread
  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    // The one-argument form searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and the method in the error.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator_activity_allorder, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.magicIndicator = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
