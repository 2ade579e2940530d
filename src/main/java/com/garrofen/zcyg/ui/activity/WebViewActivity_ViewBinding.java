/*
 * Binds the back button, the title text and the WebView of WebViewActivity, and forwards back taps
 * to onBackClick. The constructor fails at once if an id is missing or a view has the wrong type.
 * unbind nulls the three fields and detaches the listener, and throws if called a second time.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

/**
 * Binds the title views and the WebView of WebViewActivity and its back click; unbind clears them
 * again.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private WebViewActivity target;

  private View ivBackView;

  /**
   * The activity's layout must be set first, since lookups search the decor view.
   */
  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field and method if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // onBackClick takes no view, so the tapped view is dropped; quick repeat taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    // Fails here if the view with this id is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_activity_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A repeated unbind throws here rather than calling setOnClickListener on the nulled
    // ivBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webView = null;

    // Removing the listener frees its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
