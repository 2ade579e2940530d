/*
 * Holds one list item view for the adapters in this package and caches its child views by id, so
 * repeated binds do not search the view tree again. Every setter goes through getView and returns
 * the helper, so calls can be chained, e.g. helper.setText(a, x).setVisible(b, View.GONE).
 */
package com.garrofen.commonadapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 列表项的 ViewHolder：按 id 查找并缓存子 View，提供常用的设置方法。
 * Both CommonRecyclerAdapter and CommonAdapter hand it to onUpdate.
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to its child view; an id missing from the item is stored as null and looked
     * up again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * The layout the item view was inflated from.
     */
    final int layoutResId;

    public BaseAdapterHelper(View itemView, int layoutResId) {
        super(itemView);
        this.layoutResId = layoutResId;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public BaseAdapterHelper setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseAdapterHelper setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseAdapterHelper setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // colorRes is a resource id resolved to a colour int through the item view's context, not
        // a colour value.
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
