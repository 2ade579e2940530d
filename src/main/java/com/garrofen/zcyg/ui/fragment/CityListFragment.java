/*
 * Lists the cities of one province and passes the tapped city on. The province bean arrives as an
 * argument, and its name and id are kept. On a tap, the host activity opens the area list for that
 * city with these province details attached. The hidden-state and visibility-hint overrides only
 * log and return the base values.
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
import com.garrofen.zcyg.ui.adapter.CityListAdapter;
import com.garrofen.zcyg.ui.bean.CityBean;
import com.garrofen.zcyg.ui.bean.ProvinceBean;
import com.garrofen.zcyg.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment extends BaseFragment {
    @BindView(R.id.recyclerView_fragment_provincelist)
    RecyclerView recyclerView;
    private Context mContext;
    private ProvinceBean provinceBean;
    private CityListAdapter cityListAdapter;
    /**
     * Collects the cities copied from the province bean before they go to the adapter.
     */
    private List<CityBean> list=new ArrayList<>();
    private String province_id;
    private String province_name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_provincelist;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        cityListAdapter = new CityListAdapter(mContext,R.layout.item_recyclerview_province);
        recyclerView.setAdapter(cityListAdapter);
        cityListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                // The host must be ProviceListActivity, since the click casts the activity to call
                // openAreaListFragment.
                CityBean bean = cityListAdapter.getItem(position);
                ((ProviceListActivity)getActivity()).openAreaListFragment(bean,province_id,province_name);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        Bundle b = getArguments();
        // Arguments are required here; with no province bean nothing is shown.
        provinceBean = (ProvinceBean) b.getSerializable("choice_provincebean");
        if (provinceBean!=null){
            province_name = provinceBean.getRegion_name();
            province_id = provinceBean.getRegion_id();
            List<CityBean> cityList = provinceBean.getCity();
            if (cityList!=null && cityList.size()>0){
                list.addAll(cityList);
            }
            // Called even when the city list is empty, in which case the adapter gets an empty
            // list.
            cityListAdapter.addAll(list);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs only; hiding or showing this fragment changes nothing else.
        LogUtils.e("onHiddenChanged ="+hidden);
    }

    @Override
    public boolean getUserVisibleHint() {
        LogUtils.e("getUserVisibleHint ="+super.getUserVisibleHint());
        return super.getUserVisibleHint();
    }


}
