/*
 * Fills grid cells with one remote image URL each, sizing every image to a square a quarter of the
 * screen width before loading it with a placeholder; it serves review photos and combined-order
 * thumbnails.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.ScreenUtils;

public class GoodsCommentImgsAdapter extends CommonAdapter<String> {
    private Context mContext;
    public GoodsCommentImgsAdapter(@NonNull Context context,  int layoutResId) {
        super(context, layoutResId);
        mContext = context;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, String item, int position) {
        ImageView imageView = helper.getView(R.id.iv_img_item_gridview_goodscomment_img);
        // The cast requires the item layout to place the image inside a LinearLayout; any other
        // parent would throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // On a 1080-pixel-wide screen each image becomes 270 by 270 pixels, so four cells span the
        // full width.
        params.width = ScreenUtils.getScreenWidth(mContext)/4;
        params.height = ScreenUtils.getScreenWidth(mContext)/4;
        imageView.setLayoutParams(params);

        CustomAppGlideModule.glideLoader(mContext,item,imageView,R.mipmap.ic_place,R.mipmap.ic_place);
    }
}
