/*
 * Drives UserAddressAdapter under Robolectric through one real layout pass. One address is added
 * and the RecyclerView is measured and laid out, so row 0 is created and bound. Its text views are
 * then read back, and a tap on its tv_delete view is caught by an item-child listener.
 */
package com.garrofen.zcyg.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.UserAddress;
import com.garrofen.zcyg.utils.ProvinceJsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A first-commit adapter on BaseQuickAdapter: its rows are bound (region names looked up and joined)
 * and a tap on a child view reaches the item-child listener with the row's position.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAddressAdapterTest {

    @Test
    public void bindsRowsAndReportsChildClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserAddressAdapter adapter = new UserAddressAdapter(R.layout.item_address, ProvinceJsonUtils.getProvinceJson(activity));
        UserAddress address = new UserAddress();
        address.setConsignee("张三");
        address.setMobile("13800138000");
        // The address assertion below expects the province JSON to turn these three region ids
        // into the names that come before the street.
        address.setProvinceId("2");
        address.setCityId("7");
        address.setDistrictId("10");
        address.setAddress("建国路1号");
        address.setIs_default("1");
        // The adapter's list was empty, so addData calls notifyDataSetChanged and the row appears
        // at the next layout.
        adapter.addData(Collections.singletonList(address));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The explicit measure and layout make the RecyclerView create and bind its rows now, so
        // getChildAt(0) has a row to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        View row = list.getChildAt(0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("北京北京朝阳区建国路1号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        // An array lets the lambda record what it got, since a lambda may capture only effectively
        // final locals.
        final Object[] clicked = new Object[2];
        adapter.setOnItemChildClickListener((a, view, position) -> {
            clicked[0] = view.getId();
            clicked[1] = a.getItem(position);
        });
        // The tap goes through BaseViewHolder's child listener to onItemChildClick. There the
        // header row count (none here) is taken from the layout position, so the listener gets
        // position 0 and getItem gives back the same address object.
        row.findViewById(R.id.tv_delete).performClick();
        assertEquals(R.id.tv_delete, clicked[0]);
        assertSame(address, clicked[1]);
    }
}
