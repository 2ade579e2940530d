/*
 * Connects ShareActivity's fields and click handling to views in its layout. The constructor looks
 * up four views by id and stores them in the activity's fields. It also puts a click listener on
 * the share text and the back icon, and both listeners call shareClick with the clicked view.
 * unbind undoes this once: it clears the fields, removes both listeners and drops the activity, so
 * a second call throws.
 */
package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * These are kept so that unbind can remove the listeners it set on them.
   */
  private View tvShareView;
  private View ivBackView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The search starts at the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_share_activity_share, "field 'tvShare' and method 'shareClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share_activity_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // The debouncing listener ignores a burst of repeated taps, so a double tap calls shareClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareClick(clickedView);
      }
    });
    // Both listeners call shareClick, which must tell the two views apart by clickedView.
    view = Utils.findRequiredView(source, R.id.iv_back_item_title, "field 'ivBack' and method 'shareClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareClick(clickedView);
      }
    });
    // No listener is set on these two views, so unbind only clears their fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
    target.ivShareImage = Utils.findRequiredViewAsType(source, R.id.iv_share_image_activity_share, "field 'ivShareImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // The first call sets target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShareImage = null;

    // Removing the listeners also releases the anonymous listeners that hold the activity.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
