/*
 * The constructor finds the web view in the given root and stores it in the fragment's field.
 * unbind() clears that field and the stored target, so a repeated unbind() throws.
 */
package com.garrofen.zcyg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.customview.ItemWebView;

/**
 * Binds the web view of GoodsInfoWebFragment and clears it again on unbind.
 */
public class GoodsInfoWebFragment_ViewBinding implements Unbinder {
  private GoodsInfoWebFragment target;

  @UiThread
  public GoodsInfoWebFragment_ViewBinding(GoodsInfoWebFragment target, View source) {
    this.target = target;

    // The view under wv_detail must be an ItemWebView or a subclass of it, or binding throws here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'webView'", ItemWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoWebFragment target = this.target;
    // A second call finds the target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
