/*
 * Shows the top-level categories in a list beside a child area that holds the second-level view.
 * Once the top categories load, the first is marked selected and a ClassifyChildFragment is placed
 * for it. Tapping another top category posts a ClassifyChildEvent; the existing child handles it
 * by reloading in place, and no new child is made. The search bar opens SearchActivity.
 */
package com.garrofen.zcyg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseFragment;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.eventbus.ClassifyChildEvent;
import com.garrofen.zcyg.request.ClassifyRequest;
import com.garrofen.zcyg.ui.activity.SearchActivity;
import com.garrofen.zcyg.ui.adapter.OneClassifyAdapter;
import com.garrofen.zcyg.ui.bean.OneClassifyBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.UserLocalData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.ll_search_item_fragment_homepage_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView_fragment_classify)
    RecyclerView recyclerView;
    private Context mContext;
    private OneClassifyAdapter oneClassifyAdapter;
    private String token;
    /**
     * Holds the child placed by the latest showFragment; the event bus, not this field, carries
     * later category changes to it.
     */
    private ClassifyChildFragment classifyChildFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same token rule as the child: a missing token is replaced by one built from the shared
        // format.
        token = UserLocalData.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            token = String.format(ConfigureUtils.inputToken_format, "");
        }
        // The adapter is created here rather than in initView, so the list has no adapter until
        // this runs.
        oneClassifyAdapter = new OneClassifyAdapter(mContext, R.layout.item_recyclerview_oneclassify);
        recyclerView.setAdapter(oneClassifyAdapter);
        getOneClassifyData();

        oneClassifyAdapter.setOnMyClickListener(new OneClassifyAdapter.OnMyClickListener() {
            @Override
            public void setOnMyClick(View v, int position, OneClassifyBean itemBean) {
                LogUtils.e("catId=" + itemBean.getCat_id());
                // The child subscribes to this event and reloads its rows for the new id; if no
                // child has been placed yet, no child here receives it.
                EventBus.getDefault().post(new ClassifyChildEvent(itemBean.getCat_id()));
                recyclerView.smoothScrollBy(0, 0);

            }
        });

    }

    @OnClick(R.id.ll_search_item_fragment_homepage_search)
    public void onClicked(View v) {
        // Only the search bar is bound to this handler, so one case covers it.
        switch (v.getId()) {
            case R.id.ll_search_item_fragment_homepage_search:
                openActivity(SearchActivity.class);
                break;
        }
    }


    private void getOneClassifyData() {
        String inputData = "";
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A007, token, inputData);
        ClassifyRequest.getOneClassifyData(false, "", mContext, data,
                new CallBack<List<OneClassifyBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<OneClassifyBean> list) {
                        // When the reply is empty or null, nothing is selected and no child is
                        // shown; the failure and error callbacks also leave the screen empty.
                        if (list != null && list.size() > 0) {
                            oneClassifyAdapter.addAll(list);
                            // Selecting position 0 before reading item 0 keeps the highlighted row
                            // and the child's category the same.
                            oneClassifyAdapter.setCurrentpostion(0);
                            OneClassifyBean item = oneClassifyAdapter.getItem(0);
                            showFragment(item.getCat_id());
                        }
                    }

                    @Override
                    public void onFailed(String code, String msg) {

                    }

                    @Override
                    public void onError() {

                    }
                });

    }

    /**
     * Creates a new child each time. The replaced child is destroyed and unregisters from EventBus
     * in its onDestroy. A reply that comes after this fragment left its activity shows nothing.
     */
    private void showFragment(String cat_id) {
        if (!isAdded()) {
            return;
        }
        classifyChildFragment = new ClassifyChildFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops whatever child sat in the container, so each call leaves one child there.
        fragmentTransaction.replace(R.id.fl_fragment_classify, classifyChildFragment);
        Bundle bundle = new Bundle();
        bundle.putString(Constants.INPUTCATID_TEXT, cat_id);
        classifyChildFragment.setArguments(bundle);
        // The reply may come while the activity is stopped with its state saved; the child is
        // then shown when it starts again.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
