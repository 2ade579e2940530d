/*
 * Connects UserAddessListActivity to its layout. The constructor looks up the add-address text,
 * back icon, title and RecyclerView by id and stores them in the activity's fields. The first two
 * also get a debouncing click listener that calls target.onClick. unbind nulls those fields and
 * removes both listeners, and a second call throws.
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

public class UserAddessListActivity_ViewBinding implements Unbinder {
  private UserAddessListActivity target;

  private View tvAddAddressView;
  private View ivBackItemTitleView;

  @UiThread
  public UserAddessListActivity_ViewBinding(UserAddessListActivity target) {
    // Searches the decor view, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddessListActivity_ViewBinding(final UserAddessListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onClick'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView and the title are only bound, with no click handling here. Row taps go
    // through the adapter listeners set in the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_address_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackItemTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddessListActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_address = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Removing the listeners drops their reference to the activity.
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    ivBackItemTitleView.setOnClickListener(null);
    ivBackItemTitleView = null;
  }
}
