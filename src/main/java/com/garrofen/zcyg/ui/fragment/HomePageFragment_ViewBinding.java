/*
 * Binds the list and makes taps on the search bar call the fragment's onClicked. The search view
 * is kept in a field here so unbind() can later remove its listener.
 */
package com.garrofen.zcyg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

/**
 * Binds the list of HomePageFragment and routes the search bar to onClicked(View).
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept only so unbind() can detach the listener; the fragment has no field for this view.
   */
  private View llSearchView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fragment_homepage, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_item_fragment_homepage_search, "method 'onClicked'");
    llSearchView = view;
    // The debouncing listener ignores further clicks arriving right after one it has handled, so a
    // quick double tap calls onClicked once.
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
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment, so
    // the view no longer keeps it reachable.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
