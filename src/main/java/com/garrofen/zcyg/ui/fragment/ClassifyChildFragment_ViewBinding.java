/*
 * Connects ClassifyChildFragment's view fields to the views in its layout and clears them again.
 * The constructor looks up each view by id and type and fails at once if one is missing. unbind
 * nulls the fields and throws if called a second time.
 */
package com.garrofen.zcyg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class ClassifyChildFragment_ViewBinding implements Unbinder {
  private ClassifyChildFragment target;

  @UiThread
  public ClassifyChildFragment_ViewBinding(ClassifyChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_frgament_classifychild, "field 'recyclerView'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.text, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv = null;
  }
}
