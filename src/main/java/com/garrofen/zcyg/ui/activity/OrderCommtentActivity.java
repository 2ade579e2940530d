/*
 * Lets the user rate and review goods from an order. The goods list arrives as a parcelable extra
 * and is shown in a RecyclerView through CommentAdapter. Each submission reads the text, star
 * count and goods id held on the adapter, then posts them with the U011 input code through
 * ShoppingCartRequest. A submission starts either from a row's comment button, which first stores
 * that row's goods id on the adapter, or from the title-bar submit button. A successful post shows
 * a toast and closes the screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.ShoppingCartRequest;
import com.garrofen.zcyg.ui.adapter.CommentAdapter;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.UserLocalData;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评论
 */
public class OrderCommtentActivity extends BaseActivity {
    @BindView(R.id.rl_order_comment)
    RecyclerView rl_list;
    @BindView(R.id.iv_back_item_title)
    ImageView iv_back;
    @BindView(R.id.tv_title_item_title)
    TextView tv_title;
    private CommentAdapter commentAdapter;
    //商品评价
    private List<GoodsInfoBean> goodsInfoBeanArrayList;
    @BindView(R.id.tv_title_item_submit)
    TextView tv_submit;
    public ArrayList<AlbumFile> albumFileList;

    private String token;
    private String goods_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        // The token is read once here and reused for every submission from this screen.
        token = UserLocalData.getToken(this);
        //（一）获取订单评论的goods_info;
        goodsInfoBeanArrayList = getIntent().getParcelableArrayListExtra("extra:order_goods");
        tv_title.setText(R.string.comment);
        tv_submit.setText(R.string.order_submit);


        /*
         * 根据RecycleView事件,设置点击按钮事件是否可以使用
         *
         * */
        if (goodsInfoBeanArrayList.size() > 1) {
            // With more than one item, the title-bar submit is hidden, so submission goes only
            // through each row's own button. With exactly one item, both paths are available.
            tv_submit.setVisibility(View.GONE);
        }
        // (二)设置RecycleView
        RecyclerView.LayoutManager layoutManage = new LinearLayoutManager(this);
        rl_list.setLayoutManager(layoutManage);
        //（三）为RecyclerView配置Adapter
        commentAdapter = new CommentAdapter(R.layout.item_order_goods_comment, goodsInfoBeanArrayList, this);
        rl_list.setAdapter(commentAdapter);

        // The listener is attached only after the adapter exists, because getListener dereferences
        // commentAdapter.
        getListener();
    }

    /**
     * 评论按钮点击
     */
    private void getListener() {
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_comment_item_order_goods://提交评论
                        // The goods id must be written to the adapter before commentData reads it
                        // back. For example, tapping the row at position 2 sends that row's goods
                        // id together with whatever text and stars the adapter currently holds.
                        commentAdapter.goods_id = commentAdapter.getItem(position).getGoods_id();
                        commentData();


                }
            }
        });

    }

    /**
     * Sends the text, star count and goods id that the adapter last stored. A row's button first
     * stores that row's goods id.
     */
    private void commentData() {


        String commentContent = commentAdapter.content;
        int ratingCount = commentAdapter.ratingStar;
        goods_id = commentAdapter.goods_id;


        // The goods id, the star count and the formatted content are concatenated with no
        // separator. For example, goods id "15" with 4 stars gives "154" followed by the formatted
        // text.
        String inputData = goods_id + ratingCount + String.format(ConfigureUtils.inputCommentContent_format, commentContent);
        // baseParam combines the U011 input code, the session token and this input into the
        // request body string.
        String data = BaseParam.baseParam(this, Constants.INPUTCODE_U011, token, inputData);
        ShoppingCartRequest shoppingCartRequest = new ShoppingCartRequest();
        shoppingCartRequest.submitComment(false, "", this, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {

                showToast("评论成功！");
                // The screen closes only on success. On failure it stays open and shows the server
                // message instead.
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    @OnClick({R.id.tv_title_item_submit, R.id.iv_back_item_title})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_item_title:
                finish();
                break;
            case R.id.tv_title_item_submit:
                // Submit sends whatever goods id the adapter holds at that moment, which is the id
                // set by the row button if one was tapped.
                commentData();
                break;
        }
    }
}
