/*
 * The constructor finds the web view in the given root and stores it in the fragment's field.
 * unbind() clears that field and the stored target, so a repeated unbind() throws.
 */
package com.garrofen.zcyg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

/**
 * Binds the web view of GoodsDetailWebFragment and clears it again on unbind.
 */
public class GoodsDetailWebFragment_ViewBinding implements Unbinder {
  private GoodsDetailWebFragment target;

  @UiThread
  public GoodsDetailWebFragment_ViewBinding(GoodsDetailWebFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view there is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_detail_fragment_goodsdetails_web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailWebFragment target = this.target;
    // A second call finds the target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
