/*
 * Lists goods for a category or keyword, sorted by sales, price or comment count, and loads more
 * pages as the user scrolls. Each request packs category, sort field, order, page and a padded
 * keyword into one fixed-width string, which BaseParam combines with a request code and the token
 * before GoodsListRequest sends it. The fields inputsort, inputorder and inputpage hold the shared
 * query state: the sort methods set the first two, the click handlers reset the page to 1, and the
 * load-more listener advances it. A first page replaces the list and a later page is appended;
 * each response also sets totalPage, which decides whether more pages are requested.
 */
package com.garrofen.zcyg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.GoodsListRequest;
import com.garrofen.zcyg.ui.adapter.GoodsListAdapter;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.GoodsListBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品列表
public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.iv_back_item_title_goodslist)
    ImageView ivBack;
    @BindView(R.id.edit_search_item_title_goodslist)
    EditText editSearch;
    @BindView(R.id.tv_search_hint_item_title_goodslist)
    TextView tvSearchHint;
    @BindView(R.id.ll_search_item_title_goodslist)
    LinearLayout llSearch;
    @BindView(R.id.tv_sales_volume_activity_goodslist)
    TextView tvSalesVolume;
    @BindView(R.id.iv_sales_volume_activity_goodslist)
    ImageView ivSalesVolume;
    @BindView(R.id.ll_sales_volume_activity_goodslist)
    LinearLayout llSalesVolume;
    @BindView(R.id.tv_shop_price_activity_goodslist)
    TextView tvShopPrice;
    @BindView(R.id.iv_shop_price_activity_goodslist)
    ImageView ivShopPrice;
    @BindView(R.id.ll_shop_price_activity_goodslist)
    LinearLayout llShopPrice;
    @BindView(R.id.tv_comment_count_activity_goodslist)
    TextView tvCommentCount;
    @BindView(R.id.iv_comment_count_activity_goodslist)
    ImageView ivCommentCount;
    @BindView(R.id.ll_comment_count_activity_goodslist)
    LinearLayout llCommentCount;

    @BindView(R.id.recyclerView_activity_goodslist)
    RecyclerView recyclerView;

    private GoodsListAdapter adapter;
    private View notDataView;

    /**
     * Each flag is true while its column is the active sort in descending order, so the next tap
     * on that column switches it to ascending.
     */
    private boolean isSalesVolumeDesc = false;
    private boolean isShopPriceDesc = false;
    private boolean isCommentCountDesc = false;

    /**
     * Read once at creation, so every request from this screen carries the same token.
     */
    private String token;
    private String inputcatID = "";
    private String inputsort = "";
    private String inputorder = "";
    /**
     * Page numbers start at 1; page 1 replaces the list and later pages append to it.
     */
    private int inputpage = 1;
    private String keyWord = "";

    /**
     * Zero until the first response arrives, so a load-more before then sees inputpage >=
     * totalPage and ends paging.
     */
    private int totalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goodslist;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        token = MainApplication.getInstance().getToken();
        Intent intent = getIntent();
        inputcatID = intent.getStringExtra(Constants.CAT_ID);
        keyWord = intent.getStringExtra(Constants.SEARCH_CONTENT);
        // Missing extras become empty strings, so the formatting and byte count below never see
        // null.
        if (TextUtils.isEmpty(inputcatID)) {
            inputcatID = "";
        }
        if (TextUtils.isEmpty(keyWord)) {
            keyWord = "";
        }
        // The search box is replaced by a hint, and tapping the search area opens SearchActivity
        // instead of editing text here.
        editSearch.setVisibility(View.GONE);
        tvSearchHint.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the RecyclerView's parent only for layout parameters and left unattached;
        // setEmptyView shows it when page 1 comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.item_empty,
                (ViewGroup) recyclerView.getParent(), false);

        adapter = new GoodsListAdapter(R.layout.item_recycleview_goodslist, mContext);
        recyclerView.setAdapter(adapter);

        // The first sort is by sales volume, descending: the flag starts false, so salesVolumeSort
        // picks descending and sets the flag to true.
        salesVolumeSort(isSalesVolumeDesc);

        getGoodsListData(inputcatID, inputsort, inputorder, inputpage, keyWord);

        getListener();
    }

    private void getListener() {
        // Opens GoodsDetailsActivity with the tapped item's id under Constants.GOODS_ID, the same
        // key that activity reads from its intent.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfoBean bean = (GoodsInfoBean) adapter.getItem(position);
                Map<String, String> map = new HashMap<>();
                map.put(Constants.GOODS_ID, bean.getId());
                openAnotherActivity(GoodsDetailsActivity.class, map);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging stops once the last known page is loaded; otherwise the page field is
                // incremented before the request, and onFailed rolls it back if that request
                // fails.
                if (inputpage >= totalPage) {
                    adapter.loadMoreEnd();//default visible
                } else {
                    inputpage++;
                    getGoodsListData(inputcatID, inputsort, inputorder, inputpage, keyWord);
                }
            }
        }, recyclerView);
    }

    /**
     * page is final because the callback compares it with 1 and with totalPage; it stays the page
     * this request asked for, even if the field changes before the response arrives.
     */
    private void getGoodsListData(String catID, String sort, String order, final int page
            , String keyWord) {
        // 各字段依次拼接，关键字左对齐，不足部分补空格

        String inputcatID = String.format(ConfigureUtils.inputcatID_format, catID);
        String inputsort = String.format(ConfigureUtils.inputsort_format, sort);
        String inputorder = String.format(ConfigureUtils.inputorder_format, order);
        String inputpage = String.format(ConfigureUtils.inputpage_format, page);

        // The keyword is padded with spaces to a fixed byte length, counted in bytes of the
        // default charset (UTF-8 on Android). A two-letter ASCII keyword therefore gets
        // inputkeyWord_len − 2 spaces, while two three-byte characters get inputkeyWord_len − 6.
        int space_inputkeyWord_Len = ConfigureUtils.inputkeyWord_len - keyWord.getBytes().length;
        // An empty string left-justified to width space_inputkeyWord_Len yields exactly that many
        // spaces.
        String space_inputkeyWord = String.format("%1$-" + space_inputkeyWord_Len + "s", "");
        String inputkeyWord = keyWord + space_inputkeyWord;

        // The concatenation order is the record layout; changing the order or any field width
        // changes what the request carries.
        String inputData = inputcatID + inputsort + inputorder + inputpage + inputkeyWord;
        // Constants.INPUTCODE_A015 selects the request type that is combined with the token and
        // inputData.
        String data = BaseParam.baseParam(this, Constants.INPUTCODE_A015, token, inputData);

        GoodsListRequest.getGoodsListData(false, "", mContext, data, new CallBack<GoodsListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(GoodsListBean goodsListBean) {
                // totalPage is refreshed from every response, so a change in the result count
                // between pages is picked up.
                totalPage = goodsListBean.getTotalPage();
                LogUtils.e("totalPage =" + totalPage);
                List<GoodsInfoBean> list = goodsListBean.getList();
                // An empty later page leaves the list unchanged, while an empty first page shows
                // notDataView.
                if (list.size() > 0) {
                    if (page == 1) {
                        adapter.replaceData(list);
                        // A new first page, such as one after a sort change, scrolls the list back
                        // to the top.
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(list);
                    }
                } else {
                    if (page == 1) {
                        adapter.setEmptyView(notDataView);
                    }
                }

                // Example: with totalPage 3, pages 1 and 2 call loadMoreComplete so scrolling can
                // request more, and page 3 calls loadMoreEnd.
                if (totalPage > page) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // The footer offers a retry; a failed later page goes back, so the retry asks
                // for it again.
                if (page > 1) {
                    GoodsListActivity.this.inputpage--;
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onError() {
                // Errors take the same path as failures, including the page rollback.
                onFailed("", "");
            }
        });

    }

    @OnClick({R.id.iv_back_item_title_goodslist, R.id.ll_sales_volume_activity_goodslist
            , R.id.ll_shop_price_activity_goodslist, R.id.ll_comment_count_activity_goodslist
            , R.id.ll_search_item_title_goodslist})
    public void onClicked(View v) {
        // Each sort tap updates inputsort and inputorder, then reloads from page 1.
        switch (v.getId()) {
            case R.id.iv_back_item_title_goodslist:
                finish();
                break;
            case R.id.ll_sales_volume_activity_goodslist:
                // Passing the current flag toggles the order: the first tap gives descending and
                // the next gives ascending.
                salesVolumeSort(isSalesVolumeDesc);
                inputpage = 1;
                getGoodsListData(inputcatID, inputsort, inputorder, inputpage, keyWord);
                break;
            case R.id.ll_shop_price_activity_goodslist:
                shopPriceSort();
                inputpage = 1;
                getGoodsListData(inputcatID, inputsort, inputorder, inputpage, keyWord);
                break;
            case R.id.ll_comment_count_activity_goodslist:
                commentCountSort();
                inputpage = 1;
                getGoodsListData(inputcatID, inputsort, inputorder, inputpage, keyWord);
                break;
            case R.id.ll_search_item_title_goodslist:
                // This list closes once search is opened.
                openActivity(SearchActivity.class);
                finish();
                break;
        }
    }

    //销量排序
    private void salesVolumeSort(boolean isDesc) {
        inputsort = Constants.inputsort_sales_volume;
        if (isDesc) {
            inputorder = Constants.inputorder_asc;
            tvSalesVolume.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_selected));
            ivSalesVolume.setImageResource(R.mipmap.ic_sort_asc);
            isSalesVolumeDesc = false;
        } else {
            inputorder = Constants.inputorder_desc;
            tvSalesVolume.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_selected));
            ivSalesVolume.setImageResource(R.mipmap.ic_sort_desc);
            isSalesVolumeDesc = true;
        }
        // Resets the other two columns' flags and icons, so a later tap on either of them starts
        // at descending.
        tvShopPrice.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_normal));
        ivShopPrice.setImageResource(R.mipmap.ic_sort_normal);
        isShopPriceDesc = false;
        tvCommentCount.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_normal));
        ivCommentCount.setImageResource(R.mipmap.ic_sort_normal);
        isCommentCountDesc = false;

    }

    //价格排序
    private void shopPriceSort() {
        // Same toggle applied to shop price: the first tap sets descending with isShopPriceDesc
        // true, and the second sets ascending with it false.
        inputsort = Constants.inputsort_shop_price;
        if (isShopPriceDesc) {
            inputorder = Constants.inputorder_asc;
            tvShopPrice.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_selected));
            ivShopPrice.setImageResource(R.mipmap.ic_sort_asc);
            isShopPriceDesc = false;
        } else {
            inputorder = Constants.inputorder_desc;
            tvShopPrice.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_selected));
            ivShopPrice.setImageResource(R.mipmap.ic_sort_desc);
            isShopPriceDesc = true;
        }
        tvSalesVolume.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_normal));
        ivSalesVolume.setImageResource(R.mipmap.ic_sort_normal);
        isSalesVolumeDesc = false;

        tvCommentCount.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_normal));
        ivCommentCount.setImageResource(R.mipmap.ic_sort_normal);
        isCommentCountDesc = false;
    }

    //评论数排序
    private void commentCountSort() {
        // Same toggle for comment count; the unselected columns are reset below.
        inputsort = Constants.inputsort_comment_count;
        if (isCommentCountDesc) {
            // 从小到大排序
            inputorder = Constants.inputorder_asc;
            tvCommentCount.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_selected));
            ivCommentCount.setImageResource(R.mipmap.ic_sort_asc);
            isCommentCountDesc = false;
        } else {
            // 从大到小排序
            inputorder = Constants.inputorder_desc;
            tvCommentCount.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_selected));
            ivCommentCount.setImageResource(R.mipmap.ic_sort_desc);
            isCommentCountDesc = true;
        }
        tvSalesVolume.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_normal));
        ivSalesVolume.setImageResource(R.mipmap.ic_sort_normal);
        isSalesVolumeDesc = false;

        tvShopPrice.setTextColor(getResources().getColor(R.color.color_goodslist_sort_text_normal));
        ivShopPrice.setImageResource(R.mipmap.ic_sort_normal);
        isShopPriceDesc = false;
    }
}
