/*
 * Shows one city per row in the region picker. The row shows the city's region name, and the arrow
 * icon is hidden on every row.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.CityBean;

/**
 * 市区列表适配器
 */

public class CityListAdapter extends CommonRecyclerAdapter<CityBean> {
    public CityListAdapter(@NonNull Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, CityBean item, int position) {
        helper.setText(R.id.name_item_recyclerview_province, item.getRegion_name());
        // The arrow is hidden here for every city row.
        helper.setVisible(R.id.iv_arrow_recyclerview_province, View.GONE);
    }
}
