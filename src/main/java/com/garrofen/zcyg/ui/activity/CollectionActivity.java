/*
 * Shows the user's collected goods in a two-column grid, loaded page by page. The user can open a
 * product, mark one with a long press, or toggle its collection through a child view. page and
 * totalPage are shared by the load-more listener, getCollectionListData and the login event, so
 * each fetch reads page at the moment it builds its request. The activity registers with EventBus
 * on create and unregisters on destroy, and a refreshing login event reloads the first page.
 */
package com.garrofen.zcyg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.customview.decoration.SpacesItemDecoration;
import com.garrofen.zcyg.eventbus.LoginSuccessEvent;
import com.garrofen.zcyg.request.CollectionListRequest;
import com.garrofen.zcyg.request.HomePageRequest;
import com.garrofen.zcyg.ui.adapter.MyCollectionAdapter;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.GoodsListBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.DisplayUtil;
import com.garrofen.zcyg.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desciption: 我收藏的宝贝
 */

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView_activity_collection)
    RecyclerView recyclerView;

    private MyCollectionAdapter myAdapter;
    private String token = "";
    private int page = 1;
    /**
     * Replaced by every list response. Because it starts at 1, a load-more before the first reply
     * ends paging.
     */
    private int totalPage = 1;
    /**
     * Shown when page 1 comes back empty or when the last item is removed.
     */
    private View notDataView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.mycollection);
        token = MainApplication.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            // With no stored token, the token format is filled with an empty string instead.
            token = String.format(ConfigureUtils.inputToken_format, "");
        }
        // Inflated against the RecyclerView's parent for its layout parameters but not attached;
        // setEmptyView attaches it later.
        notDataView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        int left_right = DisplayUtil.dip2px(mContext, 4);
        int top_bottom = DisplayUtil.dip2px(mContext, 4);
        // Draws 4 dp horizontal and vertical gaps in the grid divider colour.
        SpacesItemDecoration gridDivider = new SpacesItemDecoration(left_right, top_bottom, mContext.getResources().getColor(R.color.color_goodslist_gridDivider));
        recyclerView.addItemDecoration(gridDivider);
        recyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyCollectionAdapter(mContext, R.layout.item_recycleview_recommendgoods);
        myAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(myAdapter);
        setListener();
        getCollectionListData();
    }

    private void setListener() {
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfoBean goodsInfoBean = myAdapter.getItem(position);
                Log.d(TAG, "onItemClick: " + goodsInfoBean.getGoods_id());
                Bundle bundle = new Bundle();
                // The detail screen receives getId under Constants.GOODS_ID; the getGoods_id value
                // that is logged is not passed on.
                bundle.putString(Constants.GOODS_ID, goodsInfoBean.getId());
                openActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        myAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the marked row and redraws every row. Returning true consumes the long
                // press, so the plain click does not also open the detail screen.
                myAdapter.setCurrentPosition(position);
                myAdapter.notifyDataSetChanged();
                return true;
            }
        });
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfoBean bean = myAdapter.getItem(position);
                String goods_id = bean.getId();
                // position is kept so that a successful removal can drop that row without
                // reloading the list.
                collect(goods_id, position);
            }
        });
        myAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with totalPage 3 and page 1, page becomes 2 and that page is requested.
                // Once page reaches 3 the footer is closed. page is raised before the fetch, and
                // onFailed lowers it again.
                if (page >= totalPage) {
                    myAdapter.loadMoreEnd();
                } else {
                    page++;
                    getCollectionListData();
                }
            }
        }, recyclerView);
    }

    @OnClick(R.id.iv_back_item_title)
    void click() {
        finish();
    }

    private void collect(String goods_id, final int position) {
        // Wraps the goods id with inputcatID_format and sends it with request code INPUTCODE_C009.
        String inputGoodsId = String.format(ConfigureUtils.inputcatID_format, goods_id);
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_C009, token, inputGoodsId);
        HomePageRequest.goodsCollect(false, "", mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                // "1" means the goods is now collected. Any other reply is treated as a removal,
                // so the mark is cleared with -1 and the row at position is taken out.
                if ("1".equals(s)) {
                    Toast.makeText(mContext, "宝贝收藏成功啦", Toast.LENGTH_SHORT).show();
                } else {
                    myAdapter.setCurrentPosition(-1);
                    myAdapter.notifyDataSetChanged();
                    myAdapter.remove(position);
                    Toast.makeText(mContext, "取消宝贝收藏成功", Toast.LENGTH_SHORT).show();
                }
                // Removing the last row shows the empty view.
                if (myAdapter.getData().size() == 0) {
                    myAdapter.setEmptyView(notDataView);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(mContext, "宝贝收藏操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getCollectionListData() {
        String inputpage = String.format(ConfigureUtils.inputpage_format_u003, page);
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_U003, token, inputpage);
        CollectionListRequest.getCollectionListData(false, "", mContext, data, new CallBack<GoodsListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(GoodsListBean goodsListBean) {
                totalPage = goodsListBean.getTotalPage();
                List<GoodsInfoBean> list = goodsListBean.getList();
                // Page 1 replaces the list, so a reload after login drops the old rows; later
                // pages append. An empty later page changes nothing except the footer.
                if (list.size() > 0) {
                    if (page == 1) {
                        myAdapter.replaceData(list);
                    } else {
                        myAdapter.addData(list);
                    }
                } else {
                    if (page == 1) {
                        LogUtils.e("else");
                        myAdapter.setEmptyView(notDataView);
                    }
                }

                // On page 2 of a totalPage of 2, the footer shows that there is no more. On page 1
                // of 2, it resets so the next scroll asks for page 2.
                if (page >= totalPage) {
                    myAdapter.loadMoreEnd();
                } else {
                    myAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // Failure switches the footer to its retry state; a failed later page goes back,
                // so the retry asks for it again.
                if (page > 1) {
                    page--;
                }
                myAdapter.loadMoreFail();
                LogUtils.e("msg =" + msg);
            }

            @Override
            public void onError() {
                // An error takes the failure path with an empty code and message.
                onFailed("", "");
            }
        });
    }

    /**
     * Reloads from page 1 (BaseParam sends the token that the login stored).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        boolean isRefresh = event.isRefresh();
        // Events without the refresh flag are ignored.
        if (isRefresh) {
            page = 1;
            getCollectionListData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterOnCreate. Without it, EventBus would keep
        // delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
