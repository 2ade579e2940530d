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
 * Binds the title views and the list of AfterSaleActivity and its back click; unbind clears them again.
 */
public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  private View iv_backView;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back_item_title, "field 'iv_back'", ImageView.class);
    iv_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_after_sale_title = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tv_after_sale_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_after_sale, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_after_sale_title = null;
    target.recyclerView = null;

    iv_backView.setOnClickListener(null);
    iv_backView = null;
  }
}
