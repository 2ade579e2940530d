/*
 * Fills the right-hand grid of the category screen. Each third-level category shows its name and
 * its image, loaded through the app's Glide helper.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.ThirdCategoryBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;

/**
 * 分类界面的右部（GridView）
 */

public class CatrgoryGridViewAdapter extends CommonRecyclerAdapter<ThirdCategoryBean> {
    private Context mContext;

    /**
     * The context is stored here because the image loader in onUpdate needs it.
     */
    public CatrgoryGridViewAdapter(@NonNull Context context, int layoutResId) {
        super(context, layoutResId);
        mContext = context;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, ThirdCategoryBean item, int position) {
        helper.setText(R.id.tv_name_item_gridview_classify, item.getName());
        ImageView img=helper.getView(R.id.iv_img_item_gridview_classify);
        // cat_image is passed to the loader as the image address.
        CustomAppGlideModule.glideLoader(mContext,item.getCat_image(),img);
    }
}
