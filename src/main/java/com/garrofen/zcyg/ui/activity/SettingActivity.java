/*
 * Builds a settings screen as a vertical list of four text rows. The afterOnCreate hook sets the
 * title, attaches a SettingAdapter, fills it with the rows from initData and installs a click
 * handler that acts by row position. initData also reads the local version name into the second
 * row. Tapping the back icon closes the screen.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.ui.adapter.SettingAdapter;
import com.garrofen.zcyg.ui.bean.SettingBean;
import com.garrofen.zcyg.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.iv_back_item_title)
    ImageView icBack;
    @BindView(R.id.recyclerView_activity_setting)
    RecyclerView recyclerView;

    private SettingAdapter adapter;

    /**
     * Starts empty and is replaced in afterOnCreate by the rows initData returns, which are then
     * handed to the adapter.
     */
    private List<SettingBean> list = new ArrayList<>();

    /**
     * Filled by initData and used only to build the text of the update row.
     */
    private String versionName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        tvTitle.setText(R.string.setting);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached to the list before it has rows; the rows appear once addAll
        // runs.
        adapter = new SettingAdapter(mContext, R.layout.item_recycleview_setting_text);
        recyclerView.setAdapter(adapter);
        list = initData();
        adapter.addAll(list);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // The handler changes the content of the row object returned by getItem, then
                // notifyDataSetChanged asks the list to redraw every row so the new text shows.
                SettingBean settingBean = adapter.getItem(position);
                // Positions follow the add order in initData: 0 cache, 1 updates, 2 customer
                // service, 3 about. Inserting or reordering rows shifts which case runs; positions
                // 0 and 1 do nothing here, and customer service shows its phone number.
                switch (position){
                    case 2:
                        settingBean.setContent("13800000000");
                        adapter.notifyDataSetChanged();
                        break;
                    case 3 :
                      openActivity(AboutUsActivity.class);
                        break;
                }
            }
        });
    }

    private List<SettingBean> initData() {
        versionName = VersionUtils.getLocalVersionName(mContext);
        List<SettingBean> listBean = new ArrayList<>();
        SettingBean bean0 = new SettingBean(SettingBean.TYPE_TITLE, getResources().getString(R.string.Clear_picture_cache), "", "");
        // The current_version string is used as a format pattern, with versionName as its only
        // argument, so the row's content is that pattern with the version filled in.
        SettingBean bean1 = new SettingBean(SettingBean.TYPE_TITLE, getResources().getString(R.string.Check_for_updates), String.format(getResources().getString(R.string.current_version), versionName), "");
        SettingBean bean2 = new SettingBean(SettingBean.TYPE_TITLE, getResources().getString(R.string.Contact_Customer_Service), "", "");
        //4、关于
        SettingBean bean_about = new SettingBean(SettingBean.TYPE_TITLE,"关于","","");
        listBean.add(bean0);
        listBean.add(bean1);
        listBean.add(bean2);
        // Adding this row last puts it at position 3, the index the click handler uses to open
        // AboutUsActivity.
        listBean.add(bean_about);
        return listBean;
    }

    /**
     * Tapping the back icon calls finish, which closes the settings screen.
     */
    @OnClick(R.id.iv_back_item_title)
    public void onBackClick() {
        finish();
    }
}
