/*
 * Builds one comment-entry row for each goods item. Each row has a thumbnail, a star rating, a
 * text box, a three-column grid for picked photos and an add-photo button. User input is not
 * stored per item. It is written into the public fields ratingStar and content, which the caller
 * reads after the user finishes. goods_id is written on each bind. Tapping add-photo hands the
 * row's grid adapter and a request string to TakePhotoUtil, which fills the grid. The comment
 * button is shown only when the list holds more than one item, and its clicks go to the item-child
 * click listener.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.TakePhotoUtil;
import com.garrofen.zcyg.utils.UserLocalData;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.album.widget.divider.Divider;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论界面商品或者是订单
 */

public class CommentAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {
    /**
     * The context is used for image loading, the grid layout manager, and building the request
     * parameters.
     */
    private Context mContext;

    /**
     * These public fields are shared by all rows. Each bind or user edit overwrites them, so they
     * hold the last row bound or touched. Each row gets its own image list (albumFiles is null).
     */
    public ArrayList<AlbumFile> albumFiles;
    public int ratingStar;
    public String content;
    public String goods_id;

    public CommentAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsInfoBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {
        ImageView imageView = helper.getView(R.id.img_order_comment_item);
        CustomAppGlideModule.glideLoader(mContext, item.getThumb(), imageView);
        final RatingBar ratingBar = helper.getView(R.id.ratingbar_order_comment_item);
        // setOnRatingBarChangeListener replaces any listener left on a recycled bar, so only this
        // row's handler runs.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only whole ratings from 1 to 5 swap the background image. A value such as 3.5
                // keeps the old background.
                if (rating == 1) {
                    ratingBar.setBackgroundResource(R.mipmap.ic_start_one);
                } else if (rating == 2) {
                    ratingBar.setBackgroundResource(R.mipmap.ic_start_two);
                } else if (rating == 3) {
                    ratingBar.setBackgroundResource(R.mipmap.ic_start_three);
                } else if (rating == 4) {
                    ratingBar.setBackgroundResource(R.mipmap.ic_start_four);
                } else if (rating == 5) {
                    ratingBar.setBackgroundResource(R.mipmap.ic_start_five);
                }
                // The cast drops the fraction, so a rating of 3.5 is stored as 3.
                ratingStar = (int) rating;
            }
        });
        // This value is overwritten on every bind, so it holds the id of the last row drawn, not
        // of the row being edited.
        goods_id = item.getGoods_id();

        EditText edit_content = helper.getView(R.id.edit_content_order_comment_item);
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text of the box replaces content on each edit.
                content = s.toString();
            }
        });
        RecyclerView lv_imgs_comment = helper.getView(R.id
                .lv_imgs_comment);
        // Three columns per row of thumbnails.
        lv_imgs_comment.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A recycled row's grid already has its divider.
        if (lv_imgs_comment.getItemDecorationCount() == 0) {
            Divider divider = AlbumUtils.getDivider(Color.WHITE);
            lv_imgs_comment.addItemDecoration(divider);
        }
        final ImageView img_order_comment = helper.getView(R.id.iv_order_comment_item);
        // The list passed in is the shared albumFiles field. Images are added to this adapter
        // later by TakePhotoUtil.
        final CommentMoreImageAdapter commentMoreImageAdapter = new CommentMoreImageAdapter(R.layout.item_imgs, albumFiles, mContext);

        lv_imgs_comment.setAdapter(commentMoreImageAdapter);

        //生成请求参数
        String inputgoodsid = StringUtils.autoGenericCode(Integer.parseInt(goods_id), 10);
        // The request string is built once at bind time with the token current then. The click
        // handler below captures it. Integer.parseInt on the line above throws if goods_id is null
        // or not numeric.
        final String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_U010, UserLocalData.getToken(mContext), inputgoodsid);
        /**
         * 跳转相册
         */
        img_order_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakePhotoUtil takePhotoUtil = new TakePhotoUtil();
                // The grid adapter is handed over so that picked images can be shown in this row.
                takePhotoUtil.getImageList(mContext, commentMoreImageAdapter, data);
                // The size is read right after getImageList returns. The button hides only if the
                // grid already holds images at that moment.
                if (commentMoreImageAdapter.getData().size()!=0){
                    img_order_comment.setVisibility(View.GONE);
                }

            }
        });

        TextView tv_commnet = helper.getView(R.id.tv_comment_item_order_goods);
        // With one item the button stays in its layout default state, because this code never sets
        // it back to GONE.
        if (getData().size() > 1) {
            tv_commnet.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.tv_comment_item_order_goods);
    }


}
