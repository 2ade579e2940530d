/*
 * Shows each province in a RecyclerView row by writing its region name into the row's name text,
 * using the row layout given by the caller.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.ProvinceBean;

public class ProvinceListAdapter extends CommonRecyclerAdapter<ProvinceBean> {

    public ProvinceListAdapter(@NonNull Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, ProvinceBean item, int position) {
        helper.setText(R.id.name_item_recyclerview_province, item.getRegion_name());
    }
}
