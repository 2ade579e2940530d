/*
 * Shows the photos a user picked for a comment, loading each AlbumFile from its local path into a
 * grid cell. The data list is supplied by the caller and can be filled later through the adapter's
 * own add methods.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.yanzhenjie.album.AlbumFile;

import java.util.List;

/**
 * 包含有更多图片的列表
 */

public class CommentMoreImageAdapter extends BaseQuickAdapter<AlbumFile, BaseViewHolder> {
    private Context mContext;

    /**
     * data may be null. BaseQuickAdapter then starts with an empty list.
     */
    public CommentMoreImageAdapter(@LayoutRes int layoutResId, @Nullable List<AlbumFile> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumFile item) {
        ImageView img_comment = helper.getView(R.id.img_goods_item_order);
        // getPath gives the picked file's location on the device, which is handed to the Glide
        // helper.
        CustomAppGlideModule.glideLoader(mContext,item.getPath(),img_comment);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
