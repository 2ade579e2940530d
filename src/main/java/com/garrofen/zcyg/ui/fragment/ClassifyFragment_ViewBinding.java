/*
 * Connects ClassifyFragment's search bar and category list to its layout and routes taps on the
 * search bar to onClicked. The constructor looks up each view by id and type and fails at once if
 * one is missing. The search view is kept so unbind can remove its click listener, after which
 * both fields are cleared.
 */
package com.garrofen.zcyg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  private View llSearchView;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search_item_fragment_homepage_search, "field 'llSearch' and method 'onClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search_item_fragment_homepage_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener filters a rapid repeat click before it reaches onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fragment_classify, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.recyclerView = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
