/*
 * The constructor finds the list view in the given root and stores it in the fragment's field.
 * unbind() clears that field and the stored target, so a repeated unbind() throws.
 */
package com.garrofen.zcyg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

/**
 * Binds the region list of CityListFragment and clears it again on unbind.
 */
public class CityListFragment_ViewBinding implements Unbinder {
  private CityListFragment target;

  @UiThread
  public CityListFragment_ViewBinding(CityListFragment target, View source) {
    this.target = target;

    // Uses the same id as AreaListFragment_ViewBinding, so this fragment's layout must also
    // contain recyclerView_fragment_provincelist as a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fragment_provincelist, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListFragment target = this.target;
    // Fails on a repeated call, because the target field was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
