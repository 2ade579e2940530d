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

/**
 * Binds the title views and the grid of CollectionActivity and its back click; unbind clears them again.
 */
public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View ivBackView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_collection, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
