/*
 * Adapter contract: choose a layout resource for each item and position, then bind that item
 * through a helper.
 */
package com.garrofen.commonadapter.interfaces;

import com.garrofen.commonadapter.BaseAdapterHelper;

/**
 * 适配器接口
 */

public interface IAdapter<T> {

    int getLayoutResId(T item, int position); //实体身上获取对应布局

    void onUpdate(BaseAdapterHelper helper, T item, int position);


}
