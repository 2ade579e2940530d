/*
 * Binds each product review to a list row: the reviewer's name, a circular avatar, a star image
 * chosen from the rank string, the review text, and a non-scrolling grid of review photos. The
 * photo grid gets a new GoodsCommentImgsAdapter on every bind, so a recycled row is filled only
 * with the current review's photos.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.customview.NoScrollGridView;
import com.garrofen.zcyg.ui.bean.GoodsCommentBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;

//商品评价列表适配器
public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentBean,BaseViewHolder> {

    /**
     * Context used both for image loading and for building the nested photo grid adapter.
     */
    private Context mContext;

    public GoodsCommentAdapter(Context mContext,@LayoutRes int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentBean item) {
        helper.setText(R.id.tv_username_item_recyclerview_goodscomments,item.getUser_name());
        ImageView ivAdvert = helper.getView(R.id.iv_avatar_item_recyclerview_goodscomments);
        CustomAppGlideModule.glideLoader(mContext,item.getHead_img(),ivAdvert,
                R.mipmap.ic_place,R.mipmap.ic_place, CustomAppGlideModule.CIRCLE);
        // Rank is compared as a string. Only "1" through "5" pick a star image, so null, empty,
        // "0" or a value like "4.5" all fall to the zero-star image.
        String rank = item.getRank();
        int imgId;
        if("1".equals(rank)){
            imgId = R.mipmap.ic_start_one;
        }else if("2".equals(rank)){
            imgId = R.mipmap.ic_start_two;
        }else if("3".equals(rank)){
            imgId = R.mipmap.ic_start_three;
        }else if("4".equals(rank)){
            imgId = R.mipmap.ic_start_four;
        }else if("5".equals(rank)){
            imgId = R.mipmap.ic_start_five;
        }else{
            imgId = R.mipmap.ic_start_zero;
        }
        ImageView ivStart = helper.getView(R.id.iv_start_item_recyclerview_goodscomments);
        ivStart.setImageResource(imgId);

        helper.setText(R.id.tv_content_item_recyclerview_goodscomments,item.getContent());

        NoScrollGridView gridView = helper.getView(R.id.gridview_item_recyclerview_goodscomments);
        GoodsCommentImgsAdapter adapter = new GoodsCommentImgsAdapter(mContext,R.layout.item_gridview_goodscomment_img);
        gridView.setAdapter(adapter);

        // A null photo list leaves the new grid adapter empty, so the grid shows no cells.
        if(item.getList_comment_img() != null){
            adapter.addAll(item.getList_comment_img());
        }
    }
}
