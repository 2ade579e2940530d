/*
 * Adapter for ListView and GridView that keeps its items in its own list and leaves filling a row
 * to the subclass's onUpdate. getView asks getLayoutResId for the row's layout. It then either
 * reuses the BaseAdapterHelper stored in the recycled row's tag or inflates a new row and tags it,
 * and calls onUpdate. Each change made through the IData methods ends with notifyDataSetChanged,
 * so the list redraws.
 */
package com.garrofen.commonadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garrofen.commonadapter.interfaces.IAdapter;
import com.garrofen.commonadapter.interfaces.IData;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 通用适配器：子类只需在 onUpdate 中填充数据。
 * A recycled row is reused only when it was inflated from the layout getLayoutResId asks for.
 */
public abstract class CommonAdapter<T> extends BaseAdapter implements IAdapter<T>, IData<T> {

    private final LayoutInflater inflater;
    private final int layoutResId;
    private final List<T> data = new ArrayList<>();

    public CommonAdapter(@NonNull Context context, int layoutResId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
    }

    /**
     * Subclasses override this to choose a layout per item; the default ignores both arguments.
     */
    @Override
    public int getLayoutResId(T item, int position) {
        return layoutResId;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items through insertions or
        // removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        int layout = getLayoutResId(item, position);
        BaseAdapterHelper helper = convertView == null ? null : (BaseAdapterHelper) convertView.getTag();
        if (helper == null || helper.layoutResId != layout) {
            // Inflated with the parent for its layout params but not attached; the list attaches
            // the returned view.
            helper = new BaseAdapterHelper(inflater.inflate(layout, parent, false), layout);
            helper.itemView.setTag(helper);
        }
        onUpdate(helper, item, position);
        return helper.itemView;
    }

    @Override
    public List<T> getData() {
        // Returns the live list, so changes made directly on it do not call notifyDataSetChanged.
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
     * Finds the first element equal to oldEntity by equals and replaces it through set(int, T).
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
        // Clears without notifying; addAll then notifies once for the whole swap.
        data.clear();
        addAll(entities);
    }

    @Override
    public void remove(@NonNull T entity) {
        // Removes only the first equal element; when nothing matches, the list is unchanged but
        // still notified.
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
