/*
 * Shows a goods item's comments as a paged list under a header with the total count and favorable
 * rate. initView reads the goods id from the arguments and wires the adapter's load-more callback,
 * then onActivityCreated resolves the token and fetches page one. Each response recomputes
 * totalPage from the total count, updates the header and appends its rows. Load-more advances
 * inputPage and fetches again until inputPage reaches totalPage.
 */
package com.garrofen.zcyg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseFragment;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.GoodsDetailsRequest;
import com.garrofen.zcyg.ui.adapter.GoodsCommentAdapter;
import com.garrofen.zcyg.ui.bean.GoodsCommentBean;
import com.garrofen.zcyg.ui.bean.GoodsCommentListBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.ToastUtil;
import com.garrofen.zcyg.utils.UserLocalData;

import java.util.List;

/**
 * ClassName:GoodsCommentFragment
 * 商品 评论
 */
public class GoodsCommentFragment extends BaseFragment {
    @BindView(R.id.tv_comment_count_fragment_goods_comment)
    TextView tvCommentCount;
    @BindView(R.id.tv_favorable_rate_fragment_goods_comment)
    TextView tvFavorableRate;
    @BindView(R.id.ll_comment_fragment_goods_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_empty_comment_fragment_goods_comment)
    TextView tvEmptyComment;
    @BindView(R.id.recyclerView_fragment_goods_comment)
    RecyclerView recyclerView;
    private Context mContext;
    private String token;
    private GoodsCommentAdapter goodsCommentAdapter;
    private String goods_id;
    /**
     * 1-based page number sent with each request; it only goes up, so each page's rows are
     * appended after those already shown rather than replacing them.
     */
    private int inputPage = 1;
    /**
     * Stays 0 until a response carries a non-empty total count; while it is 0, any load-more
     * request ends loading at once because inputPage is already at least 1.
     */
    private int totalPage = 0;

    public GoodsCommentFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        // Arguments must be set before the view is built, since getArguments() is dereferenced
        // directly; a missing id becomes an empty string in the request.
        goods_id = getArguments().getString(Constants.GOODS_ID, "");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsCommentAdapter = new GoodsCommentAdapter(mContext, R.layout.item_recyclerview_goodscomments);
        recyclerView.setAdapter(goodsCommentAdapter);
        goodsCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//加载更多
            @Override
            public void onLoadMoreRequested() {
                // Example: 25 comments give totalPage 3, so pages 2 and 3 are fetched, and the
                // next request with inputPage at 3 ends loading.
                if (inputPage >= totalPage) {
                    goodsCommentAdapter.loadMoreEnd();
                } else {
                    inputPage++;
                    getGoodsCommentsData();
                    // Marks this load round complete right after the asynchronous request starts,
                    // not when its rows arrive.
                    goodsCommentAdapter.loadMoreComplete();
                }
            }
        }, recyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When no token is stored, the token format is filled with an empty value so the token
        // field is still sent in the request.
        token = UserLocalData.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            token = String.format(ConfigureUtils.inputToken_format, "");
        }
        getGoodsCommentsData();
    }

    //    商品评论
    private void getGoodsCommentsData() {
        String inputData = String.format(ConfigureUtils.inputGoodsId_format, goods_id);
        String inputgoodsPage = String.format(ConfigureUtils.inputgoodsPage_format, inputPage);
        // The page parameter is concatenated after the goods id to form the single input block
        // passed with request code INPUTCODE_A019.
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A019, token, inputData + inputgoodsPage);
        LogUtils.e("inputgoodsPage =" + inputgoodsPage);
        GoodsDetailsRequest.getGoodsCommentsData(false, "", mContext, data, new CallBack<GoodsCommentListBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(GoodsCommentListBean goodsCommentListBean) {
                // The response can arrive after the fragment is detached; getString and the view
                // updates below need it attached.
                if (!isAdded()) {
                    return;
                }
                LogUtils.e("" + goodsCommentListBean.toString());
                String num = getString(R.string.comment_count, goodsCommentListBean.getTotal_number());
                String favorable_rate_num = getString(R.string.favorable_rate_num, goodsCommentListBean.getFavorable_rate());
                if (!TextUtils.isEmpty(goodsCommentListBean.getTotal_number())) {
                    int totalNum = Integer.parseInt(goodsCommentListBean.getTotal_number());
                    // Ceiling division with a page size of 10: 20 comments give 2 pages, 21 give
                    // 3, 0 gives 0.
                    if (totalNum % 10 == 0) {
                        totalPage = totalNum / 10;
                    } else {
                        totalPage = totalNum / 10 + 1;
                    }
                    LogUtils.e("totalPage =" + totalPage);
                }
                tvCommentCount.setText(num);
                tvFavorableRate.setText(favorable_rate_num);


                List<GoodsCommentBean> list = goodsCommentListBean.getList();

                // A null or empty list shows the empty-comment label; otherwise the label is
                // hidden and the rows are appended to the adapter.
                if (list == null || list.isEmpty()) {
                    tvEmptyComment.setVisibility(View.VISIBLE);
                } else {
                    tvEmptyComment.setVisibility(View.GONE);
                    goodsCommentAdapter.addData(list);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // Only a server-side failure shows its message; onError and onStart do nothing.
                ToastUtil.showShort(mContext, msg);
            }

            @Override
            public void onError() {
            }
        });
    }
}
