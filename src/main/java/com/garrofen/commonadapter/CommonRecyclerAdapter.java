/*
 * RecyclerView counterpart of CommonAdapter. It keeps items in its own list, wraps each inflated
 * item in a BaseAdapterHelper and lets the subclass fill it in onUpdate. Because the layout id
 * doubles as the view type, onCreateViewHolder inflates straight from viewType. The IData methods
 * change the list and call notifyDataSetChanged, which rebinds every visible item.
 */
package com.garrofen.commonadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrofen.commonadapter.interfaces.IAdapter;
import com.garrofen.commonadapter.interfaces.IData;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：子类只需在 onUpdate 中填充数据。
 * Each item's layout comes from getLayoutResId (by default the constructor's), which also serves
 * as its view type, so one list may mix layouts. A tap on a row goes to the OnItemClickListener.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper>
        implements IAdapter<T>, IData<T> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position);
    }

    private final LayoutInflater inflater;
    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CommonRecyclerAdapter(@NonNull Context context, int layoutResId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
    }

    @Override
    public int getLayoutResId(T item, int position) {
        return layoutResId;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, items using layouts A and B get view types A and B, and a holder built for
        // A is only bound to A items.
        return getLayoutResId(getItem(position), position);
    }

    @NonNull
    @Override
    public BaseAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout id here because getItemViewType returns one.
        final BaseAdapterHelper helper = new BaseAdapterHelper(inflater.inflate(viewType, parent, false), viewType);
        // The listener is set once per holder, not per bind, so it looks up the holder's current
        // position when tapped.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives NO_POSITION while the item is being removed or before
                // layout catches up; such taps are dropped, as are taps with no listener set.
                int position = helper.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(helper, view, position);
                }
            }
        });
        return helper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterHelper helper, int position) {
        onUpdate(helper, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Valid positions run from 0 to getItemCount() - 1, as in the ArrayList behind it.
     */
    public T getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live list, so direct changes to it skip notifyDataSetChanged.
     */
    @Override
    public List<T> getData() {
        return data;
    }

    @Override
    public void add(@NonNull T entity) {
        data.add(entity);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(@NonNull List<T> entities) {
        data.addAll(entities);
        notifyDataSetChanged();
    }

    /**
     * Replaces the first element equal to oldEntity by equals, through set(int, T).
     */
    @Override
    public void set(@NonNull T oldEntity, @NonNull T newEntity) {
        set(data.indexOf(oldEntity), newEntity);
    }

    @Override
    public void set(int index, @NonNull T entity) {
        data.set(index, entity);
        notifyDataSetChanged();
    }

    @Override
    public void replaceAll(@NonNull List<T> entities) {
        // Clears without notifying; addAll then notifies once for the whole replacement.
        data.clear();
        addAll(entities);
    }

    @Override
    public void remove(@NonNull T entity) {
        // Removes only the first equal element; when nothing matches, it still notifies.
        data.remove(entity);
        notifyDataSetChanged();
    }

    @Override
    public void remove(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public boolean contains(@NonNull T entity) {
        return data.contains(entity);
    }

    @Override
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
