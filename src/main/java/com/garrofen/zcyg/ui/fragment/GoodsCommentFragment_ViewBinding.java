/*
 * Binds and releases the comment fragment's view fields by id. The constructor looks up each
 * required view in the inflated layout and casts it to the field's type, and unbind sets those
 * same fields to null so the fragment stops referencing the views.
 */
package com.garrofen.zcyg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class GoodsCommentFragment_ViewBinding implements Unbinder {
  private GoodsCommentFragment target;

  @UiThread
  public GoodsCommentFragment_ViewBinding(GoodsCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing from the
    // layout or the view has another type.
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_fragment_goods_comment, "field 'tvCommentCount'", TextView.class);
    target.tvFavorableRate = Utils.findRequiredViewAsType(source, R.id.tv_favorable_rate_fragment_goods_comment, "field 'tvFavorableRate'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment_fragment_goods_comment, "field 'llComment'", LinearLayout.class);
    target.tvEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment_fragment_goods_comment, "field 'tvEmptyComment'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fragment_goods_comment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentFragment target = this.target;
    // Unbind works only once: the first call clears target, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentCount = null;
    target.tvFavorableRate = null;
    target.llComment = null;
    target.tvEmptyComment = null;
    target.recyclerView = null;
  }
}
