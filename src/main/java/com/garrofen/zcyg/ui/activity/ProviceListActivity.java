/*
 * Runs a three-step province, city and area picker inside one container. It starts with the
 * province list, added by replace. openCityListFragment and openAreaListFragment each build a new
 * fragment with the chosen item in its arguments, hide the visible fragment and show the new one.
 * nowShowFragment tracks which fragment is visible, and the switch code relies on it to decide
 * what to hide. The back button moves from area to city to province and closes the activity from
 * the province step, updating the title on each step.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.ui.bean.CityBean;
import com.garrofen.zcyg.ui.bean.ProvinceBean;
import com.garrofen.zcyg.ui.fragment.AreaListFragment;
import com.garrofen.zcyg.ui.fragment.CityListFragment;
import com.garrofen.zcyg.ui.fragment.ProvinceListFragment;

public class ProviceListActivity extends BaseActivity {
    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    private ProvinceListFragment provinceListFragment;
    private CityListFragment cityListFragment;
    /**
     * The visible fragment; switchShowFragment hides it and then replaces it with the target.
     */
    private Fragment nowShowFragment;
    private AreaListFragment areaListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_provicelist;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tvTitle.setText("选择省份");
        initFragment();
        setNowShowFragment(provinceListFragment,"");

    }

    public void openCityListFragment(ProvinceBean bean) {
        tvTitle.setText("选择城市");
        // A new instance is created on each call, so a city list built for an earlier province
        // stays added but hidden.
        cityListFragment = new CityListFragment();
        Bundle b = new Bundle();
        b.putSerializable("choice_provincebean", bean);
        cityListFragment.setArguments(b);
        switchShowFragment(cityListFragment,"");
    }

    public void openAreaListFragment(CityBean bean,String province_id,String provinceName) {
        tvTitle.setText("选择地区");
        areaListFragment = new AreaListFragment();
        Bundle b = new Bundle();
        b.putSerializable("choice_city", bean);
        // The area step also receives the province id and name, which it would not otherwise have
        // from the city bean alone.
        b.putString("province_id",province_id);
        b.putString("province_name",provinceName);

        areaListFragment.setArguments(b);
        switchShowFragment(areaListFragment,"");
    }

    private void switchShowFragment(Fragment toFragment, String tag) {
        switchShowFragment(nowShowFragment, toFragment, tag);
    }

    private void switchShowFragment(Fragment fromFragment, Fragment toFragment, String tag) {
        // Switching to the fragment that is already visible does nothing.
        if (nowShowFragment != toFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // A new fragment is added to the container, while one shown before, such as the city
            // list on the way back, only needs to be shown again.
            if (!toFragment.isAdded()) {
                transaction.hide(fromFragment)
                        .add(R.id.fl_activity_provicelist, toFragment, tag)
                        .commit();
            } else {
                transaction.hide(fromFragment)
                        .show(toFragment)
                        .commit();
            }

            nowShowFragment = toFragment;
        }
    }

    private void setNowShowFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            // Set before the transaction so the first switchShowFragment hides the province list.
            nowShowFragment = fragment;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.fl_activity_provicelist, fragment, tag);
            transaction.commit();
        }
    }

    private void initFragment() {
        provinceListFragment = new ProvinceListFragment();
        // A bare fragment that is never added; setNowShowFragment replaces it straight away with
        // the province list.
        nowShowFragment = new Fragment();
    }

    @OnClick(R.id.iv_back_item_title)
    public void onViewClicked() {
        // The area list is checked first because it is the deepest step. Once it has been hidden,
        // the next back press falls through to the city check.
        if (areaListFragment != null && areaListFragment.isHidden() == false) {
            tvTitle.setText("选择城市");
            switchShowFragment(cityListFragment, "");
        } else if (cityListFragment != null && cityListFragment.isHidden() == false) {
            tvTitle.setText("选择省份");
            switchShowFragment(provinceListFragment, "");
        } else {
            finish();
        }


    }
}
