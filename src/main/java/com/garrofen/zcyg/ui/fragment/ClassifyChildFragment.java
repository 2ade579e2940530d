/*
 * Shows the second-level categories under one top category, each with its third-level entries, and
 * opens a goods list when a third-level entry is tapped. The first load uses the category id from
 * the arguments and runs behind a loading dialog the user cannot cancel. Later loads come from
 * ClassifyChildEvent posts, which replace the shown list instead of adding to it. The fragment
 * subscribes to EventBus from initView until onDestroy.
 */
package com.garrofen.zcyg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseFragment;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.eventbus.ClassifyChildEvent;
import com.garrofen.zcyg.request.ClassifyRequest;
import com.garrofen.zcyg.ui.activity.GoodsListActivity;
import com.garrofen.zcyg.ui.adapter.SecondClassifyAdapter;
import com.garrofen.zcyg.ui.bean.SecondCategoryBean;
import com.garrofen.zcyg.ui.bean.ThirdCategoryBean;
import com.garrofen.zcyg.ui.dialog.LoadingDialog;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.UserLocalData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类子类fragment
 */
public class ClassifyChildFragment extends BaseFragment {

    @BindView(R.id.recyclerView_frgament_classifychild)
    RecyclerView recyclerView;
    @BindView(R.id.text)
    TextView tv;
    private Context mContext;

    private SecondClassifyAdapter adapter;
    private String token;
    private LoadingDialog dialog;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_classifychild;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        // Registered here and unregistered in onDestroy, so once a parent replaces and destroys
        // this fragment it stops receiving category changes.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        catId = bundle.getString(Constants.INPUTCATID_TEXT);
        LogUtils.e("catId="+catId);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SecondClassifyAdapter(mContext, R.layout.item_recyclerview_classifychild);
        recyclerView.setAdapter(adapter);
        adapter.setChildItemListener(new SecondClassifyAdapter.ChildItemListener() {
            @Override
            public void setOnChildItemClick(View v, ThirdCategoryBean bean) {
                // The tapped entry's category id goes to GoodsListActivity under the CAT_ID key.
                String cat_id = bean.getCat_id();
                Map<String,String> map = new HashMap<>();
                map.put(Constants.CAT_ID,cat_id);
                openAnotherActivity(GoodsListActivity.class,map);
            }
        });
    }
    /**
     * Set in initView from the arguments and read in onActivityCreated for the first load.
     */
    String catId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        token = UserLocalData.getToken(mContext);
        // With no stored token, one is built from the shared token format with an empty argument.
        if (TextUtils.isEmpty(token)){
            token = String.format(ConfigureUtils.inputToken_format, "");
        }
        dialog = new LoadingDialog(mContext);
        dialog.setMsg("加载中...");
        // The user cannot dismiss the dialog; only the request callbacks below close it.
        dialog.setNotCancel();
        dialog.show();
        getSecondClassifyData(catId,false);
    }

    /**
     * 获取二级分类数据
     * @param catId 一级分类ID
     */
    private void getSecondClassifyData(String catId, final boolean isReplace) {
        // Left-justifies the id in a field at least ten characters wide. For example "12" becomes
        // "12" followed by eight spaces; longer ids are not cut.
        String inputCatId = String.format("%1$-10s", catId);
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A011, token, inputCatId);
        ClassifyRequest.getSecondClassifyData(false, "", mContext, data,
                new CallBack<List<SecondCategoryBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<SecondCategoryBean> list) {
                        // An empty or null reply leaves the current rows untouched, even on a
                        // replace.
                        if (list!=null && list.size() >0){
                            if (isReplace){
                                adapter.replaceAll(list);
                            }else {
                                adapter.addAll(list);
                            }
                        }
                        // Success, failure and error each dismiss the dialog.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError() {
                        dialog.dismiss();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClassifyChildEvent event){
        String catid = event.getCatid();
        getSecondClassifyData(catid,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
