/*
 * Connects the views of ExpressInfoActivity to its fields by ID. Clicks on the back icon are sent
 * to the activity's click method. The constructor looks up the title, list, courier name and
 * tracking number views, and it keeps the back view in a field so unbind can detach its listener
 * later. unbind clears every field it set and may run only once.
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

public class ExpressInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the bindings as cleared.
   */
  private ExpressInfoActivity target;

  private View ivBackView;

  @UiThread
  public ExpressInfoActivity_ViewBinding(ExpressInfoActivity target) {
    // Searches from the decor view, so any ID in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressInfoActivity_ViewBinding(final ExpressInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back icon. The message names both the field and the click method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one is
    // handled, so finish is not called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType both finds the view and checks its type, and it fails if the view is
    // missing or has the wrong class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_expressinfo, "field 'recyclerView'", RecyclerView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name_activity_expressinfo, "field 'tvExpressName'", TextView.class);
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num_activity_expressinfo, "field 'tvExpressNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvExpressName = null;
    target.tvExpressNum = null;

    // Removing the listener breaks the reference from the view back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
