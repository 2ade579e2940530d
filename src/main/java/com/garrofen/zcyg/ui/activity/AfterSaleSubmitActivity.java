/*
 * Shows the goods of one order for an after-sale request and lets the user either apply or see the
 * state of an earlier request. afterOnCreate derives the order input from the intent, adds the
 * form footer under the goods list, then loads the order with request U014. modState uses the
 * returned back status to show either the apply form or the read-only review view with the
 * server's images. The apply button sends U013 built from every loaded goods row plus the typed
 * reason, and the upload button hands U015 parameters to TakePhotoUtil. list_goods is filled by
 * getData and read on submit, and input_order_id is used by all three requests.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.ShoppingCartRequest;
import com.garrofen.zcyg.ui.adapter.AfterSaleListAdapter;
import com.garrofen.zcyg.ui.adapter.CommentMoreImageAdapter;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.ui.bean.OrderListBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.TakePhotoUtil;
import com.garrofen.zcyg.utils.UserLocalData;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：售后申请和审核界面
 */
public class AfterSaleSubmitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back_item_title)
    ImageView iv_back;
    @BindView(R.id.tv_title_item_title)
    TextView tv_title;
    @BindView(R.id.rl_aftersale_submit)
    RecyclerView rl_listview;
    /**
     * Read once in afterOnCreate and used for the load, upload and submit requests.
     */
    private String tocken;
    private String order_id;
    /**
     * Overwritten for each goods row while submitting, so afterwards it holds only the last row's
     * type.
     */
    private String back_state;
    EditText edit_exchange_reason;
    TextView tv_goods_examine,tv_apply;
    ImageView img_upload;
    private AfterSaleListAdapter afterSaleListAdapter;
    private RecyclerView noScrollGridView;
    private CommentMoreImageAdapter commentMoreImageAdapter;
    private ArrayList<AlbumFile> albumFileList;
    /**
     * The same list instance is handed to the adapter, so getData can append to it and only notify
     * the adapter.
     */
    private List<OrderInfoBean> list_goods = new ArrayList<>();
    private String input_order_id;
    private ShoppingCartRequest shoppingCartRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersale_submit;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        shoppingCartRequest = new ShoppingCartRequest();
        iv_back.setOnClickListener(this);
        tv_title.setText(R.string.order_shouhou);
        tocken = UserLocalData.getToken(this);
        order_id = getIntent().getStringExtra("extra:order_id");
        LogUtils.d(TAG, "afterOnCreate: "+order_id);
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a decimal
        // integer, so the caller must pass a numeric order id.
        input_order_id = StringUtils.autoGenericCode(Integer.parseInt(order_id),10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rl_listview.setLayoutManager(layoutManager);
        afterSaleListAdapter = new AfterSaleListAdapter(R.layout.item_after_sale_goods,list_goods,this);
        rl_listview.setAdapter(afterSaleListAdapter);
        View foot_view = LayoutInflater.from(this).inflate(R.layout.item_foot_after_sale,null);
        // The footer holds the reason field, image grid and action buttons, and sits below all
        // goods rows.
        afterSaleListAdapter.addFooterView(foot_view);
        // The footer views must be found before getData's callback runs, since modState sets their
        // visibility and text.
        initFootView(foot_view);
        getData();
        getListener();
    }

    private void getListener() {
        afterSaleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean orderInfoBean = (OrderInfoBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.ll_after_sale_item:{
                        Bundle bundle = new Bundle();
                        bundle.putString(Constants.GOODS_ID,orderInfoBean.getGoods_id());
                        // Tapping a goods row opens its detail page with that goods id.
                        openActivity(GoodsDetailsActivity.class,bundle);
                        break;
                    }
                }
            }
        });
    }

    private void initFootView(View foot_view) {
        tv_goods_examine = foot_view.findViewById(R.id.tv_goods_to_examine_after_sale);
        tv_apply = foot_view.findViewById(R.id.tv_goods_submit_apply_after_sale);
        img_upload = foot_view.findViewById(R.id.tv_goods_imgs_upload);
        edit_exchange_reason = foot_view.findViewById(R.id.edit_exchange_reason_after_sale);
        noScrollGridView = foot_view.findViewById(R.id.gv_goods_img_list);
        img_upload.setOnClickListener(this);
        tv_goods_examine.setOnClickListener(this);
        tv_apply.setOnClickListener(this);

        // Three image thumbnails per row.
        noScrollGridView.setLayoutManager(new GridLayoutManager(this, 3));
        commentMoreImageAdapter = new CommentMoreImageAdapter(R.layout.item_imgs,albumFileList,this);
        noScrollGridView.setAdapter(commentMoreImageAdapter);
        // Picked images are uploaded one by one after the album returns; the first one shown hides
        // the upload button.
        commentMoreImageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                img_upload.setVisibility(View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Inserted ranges are forwarded so appended images hide the upload button as well
                // as full refreshes do.
                onChanged();
            }
        });
    }
    private void getData() {

        String data = BaseParam.baseParam(this, Constants.INPUTCODE_U014, tocken, input_order_id);
        shoppingCartRequest.getAfterSaleList(false, "", AfterSaleSubmitActivity.this, data, new CallBack<OrderListBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(OrderListBean orderListBean) {
                LogUtils.e("orderListBean ="+orderListBean.toString());
                // An empty order list leaves the rows alone, but modState still runs below to set
                // up the footer.
                if (orderListBean.getOrder_list().size() != 0) {
                    list_goods.addAll(orderListBean.getOrder_list());
                    afterSaleListAdapter.notifyDataSetChanged();
                }
                modState(orderListBean);
            }

            @Override
            public void onFailed(String code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /*
     * @Description: 根据返回的状态确定需要申请还是需要审核
     * @Param [orderListBean]
     * @return void
     */
    private void modState(OrderListBean orderListBean) {
        LogUtils.d(TAG, "modState: " + orderListBean.getBack_status());
        // Back status "0" means no request exists yet, so the form is shown; any other value
        // switches to the review view.
        if (orderListBean.getBack_status().equals("0")) {
            //需要显示申请
            tv_apply.setVisibility(View.VISIBLE);
            tv_goods_examine.setVisibility(View.GONE);
        } else {
            //审核
            img_upload.setVisibility(View.GONE);

            if (orderListBean.getImages() != null && orderListBean.getImages().size() != 0) {
                List<AlbumFile> list_img = new ArrayList<>();
                for (String url : orderListBean.getImages()) {
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setPath(url);
                    list_img.add(albumFile);
                }
                // Each server image URL is wrapped as an AlbumFile path so the same image adapter
                // can show it; this new adapter replaces the picker one, so the observer set in
                // initFootView no longer sees these rows.
                CommentMoreImageAdapter afterSaleImageAdapter = new CommentMoreImageAdapter(R.layout.item_imgs,list_img,this);
                noScrollGridView.setAdapter(afterSaleImageAdapter);
            }
            tv_apply.setVisibility(View.GONE);
            tv_goods_examine.setVisibility(View.VISIBLE);
        }
        // The reason text is filled from the server in both modes.
        edit_exchange_reason.setText(orderListBean.getContent());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_item_title: {
                finish();
                break;
            }
            case R.id.tv_goods_imgs_upload: {
                TakePhotoUtil takePhotoUtil = new TakePhotoUtil();
                // The upload parameters carry the same order input as the load and submit
                // requests.
                String ingputdata = BaseParam.baseParam(AfterSaleSubmitActivity.this, Constants.INPUTCODE_U015, tocken, input_order_id);
                takePhotoUtil.getImageList(this,commentMoreImageAdapter,ingputdata);
                // The images picked now arrive later (see initFootView); this sees earlier ones only.
                if(commentMoreImageAdapter.getData().size() != 0){
                    img_upload.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.tv_goods_submit_apply_after_sale: {
                StringBuffer stringBuffer = new StringBuffer();

                // Builds "goodsId|type," for each goods entry, for example "12|1,34|2,": the choice
                // its row recorded ("2" when nothing was ticked).
                for (int i = 0; i < list_goods.size(); i++) {
                    back_state = list_goods.get(i).getBack_type();
                    stringBuffer.append(list_goods.get(i).getGoods_id());
                    stringBuffer.append("|");
                    stringBuffer.append(back_state);
                    stringBuffer.append(",");
                }
                // The typed reason is put into the inputContent_format pattern as it stands.
                String inputContent = String.format(ConfigureUtils.inputContent_format, edit_exchange_reason.getText().toString());
                // Drops the trailing comma ("12|2,34|2,"→"12|2,34|2"). With no goods loaded the spec
                // stays empty and the server refuses the request.
                String inputGoodsIdType = new String(stringBuffer.toString().getBytes(), 0, Math.max(stringBuffer.length() - 1, 0));
                LogUtils.d(TAG, "onClick: "+inputGoodsIdType);
                // The request body joins, in this order, the order input, the goods and type spec,
                // then the reason.
                String inputData = input_order_id + String.format(ConfigureUtils.inputSpecIds_format_C010, inputGoodsIdType) + inputContent;
                String data = BaseParam.baseParam(this, Constants.INPUTCODE_U013, tocken, inputData);
                shoppingCartRequest.applyAfterSalet(false, "", this, data, new CallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        showToast("提交成功");
                        // On success the footer switches to the review buttons and the order list
                        // opens, while this screen stays on the back stack.
                        tv_apply.setVisibility(View.GONE);
                        tv_goods_examine.setVisibility(View.VISIBLE);
                        openActivity(AfterSaleActivity.class);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // The server's code and message are shown joined by the literal text
                        // "msg".
                        showToast(code+"msg"+msg);
                    }

                    @Override
                    public void onError() {

                    }
                });

               break;
            }
        }
    }
}
