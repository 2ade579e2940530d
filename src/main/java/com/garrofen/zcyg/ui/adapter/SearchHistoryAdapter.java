/*
 * Shows each search keyword string as one row of a RecyclerView.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;

/**
 * 搜索历史列表，每行一个关键字
 */
public class SearchHistoryAdapter extends CommonRecyclerAdapter<String> {

    /**
     * The caller's layout must contain tv_name_item_recyclerview_searchhistory, the only view
     * onUpdate writes.
     */
    public SearchHistoryAdapter(@NonNull Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, String item, int position) {
        helper.setText(R.id.tv_name_item_recyclerview_searchhistory, item);
    }
}
