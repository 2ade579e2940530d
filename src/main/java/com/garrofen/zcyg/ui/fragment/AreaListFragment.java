/*
 * Lists the towns of one city and ends the region pick. The province id and name and the chosen
 * city arrive as arguments. Tapping a town posts one event carrying the names and ids of all three
 * levels, then finishes the host activity.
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
import com.garrofen.zcyg.eventbus.ChoiceProvinceEvent;
import com.garrofen.zcyg.ui.adapter.AreaListAdapter;
import com.garrofen.zcyg.ui.bean.CityBean;
import com.garrofen.zcyg.ui.bean.TownBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaListFragment extends BaseFragment {
    @BindView(R.id.recyclerView_fragment_provincelist)
    RecyclerView recyclerView;
    private CityBean cityBean;
    private String city_id;
    private String province_name;
    private Context mContext;
    private AreaListAdapter areaListAdapter;
    private String province_id;
    private String city_name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_provincelist;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        areaListAdapter = new AreaListAdapter(mContext,R.layout.item_recyclerview_province);
        recyclerView.setAdapter(areaListAdapter);
        areaListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                // Positions index the adapter's items, which come only from the city's town list
                // loaded in initData.
                TownBean bean = areaListAdapter.getItem(position);
                String area_name = bean.getRegion_name();
                String area_id = bean.getRegion_id();
                EventBus.getDefault().post(new ChoiceProvinceEvent(province_name,province_id,city_name,city_id,area_name,area_id));
                // The activity closes right after the event is posted, so the whole pick ends with
                // this tap.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        // Arguments are required here, and the keys read below must match the ones the opener put
        // in.
        Bundle b = getArguments();

        cityBean = (CityBean) b.getSerializable("choice_city");
        province_id = b.getString("province_id");
        province_name = b.getString("province_name");
        // Without a city bean the list stays empty and the city name and id stay null.
        if (cityBean!=null){
            city_name = cityBean.getRegion_name();
            city_id = cityBean.getRegion_id();
            List<TownBean> townList = cityBean.getTown();
            // An empty or missing town list adds nothing, leaving no row to tap.
            if (townList!=null && townList.size()>0){
                areaListAdapter.addAll(townList);
            }
        }
    }
}
