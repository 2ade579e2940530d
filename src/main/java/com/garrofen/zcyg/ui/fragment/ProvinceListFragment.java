/*
 * Shows the province list from ProvinceJsonUtils and hands the tapped province to the host
 * activity, which opens the city list. The adapter and click listener are set up in initView and
 * the data is added in onActivityCreated, while the last two overrides only log visibility.
 */
package com.garrofen.zcyg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseFragment;
import com.garrofen.zcyg.ui.activity.ProviceListActivity;
import com.garrofen.zcyg.ui.adapter.ProvinceListAdapter;
import com.garrofen.zcyg.ui.bean.ProvinceBean;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.ProvinceJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvinceListFragment extends BaseFragment {

    @BindView(R.id.recyclerView_fragment_provincelist)
    RecyclerView recyclerView;
    private Context mContext;
    private ProvinceListAdapter provinceListAdapter;
    /**
     * Replaced by the parsed list in initData; this starting empty list is never handed to the
     * adapter.
     */
    List<ProvinceBean> provinceBeanList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_provincelist;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        provinceListAdapter = new ProvinceListAdapter(mContext, R.layout.item_recyclerview_province);
        recyclerView.setAdapter(provinceListAdapter);
        provinceListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                // The host activity must be a ProviceListActivity, or the cast below throws
                // ClassCastException.
                ProvinceBean bean = provinceListAdapter.getItem(position);
                LogUtils.e("getRegion_id=" +  bean.getRegion_id());
                LogUtils.e("getRegion_name=" + bean.getRegion_name());
                ((ProviceListActivity) getActivity()).openCityListFragment(bean);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();

    }

    private void initData() {
        // Uses the adapter created in initView, which must already have run.
        provinceBeanList = ProvinceJsonUtils.getProvinceJson(mContext);
        provinceListAdapter.addAll(provinceBeanList);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs the new state; the list is not reloaded when the fragment is shown again.
        LogUtils.e("onHiddenChanged =" + hidden);
    }

    @Override
    public boolean getUserVisibleHint() {
        // Logs the base value and then returns it unchanged.
        LogUtils.e("getUserVisibleHint =" + super.getUserVisibleHint());
        return super.getUserVisibleHint();
    }
}
