/*
 * Contract for a list data holder: read the backing list, add, replace, remove, check membership
 * and clear entries. Entities are marked non-null, and the set and remove methods each accept
 * either an entity or an index.
 */
package com.garrofen.commonadapter.interfaces;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * 数据操作接口
 */
public interface IData<T> {
    List<T> getData();

    void add(@NonNull T entity);

    void addAll(@NonNull List<T> entities);

    void set(@NonNull T oldEntity, @NonNull T newEntity);

    void set(int index, @NonNull T entity);

    void replaceAll(@NonNull List<T> entities);

    void remove(@NonNull T entity);

    void remove(int index);

    boolean contains(@NonNull T entity);

    void clear();
}
