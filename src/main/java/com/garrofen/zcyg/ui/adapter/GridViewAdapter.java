/*
 * Fills one page of the home category grid with a slice of the full category list. Each cell shows
 * the category name and the category picture, loaded through Glide.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.HomePageClassifyBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;

import java.util.List;

/**
 * 首页分类的一页：全部分类中第pageIndex页的pageSize个（图片和名称）
 */
public class GridViewAdapter extends CommonAdapter<HomePageClassifyBean> {
    private Context mContext;

    /**
     * The page must start within the list: with 17 items and 8 per page, pageIndex 3 starts at 24
     * and subList throws IndexOutOfBoundsException; a pageSize of 0 gives an empty page.
     */
    public GridViewAdapter(@NonNull Context context, List<HomePageClassifyBean> list, int pageIndex, int pageSize) {
        super(context, R.layout.item_gridview_classify);
        this.mContext = context;
        // 例如共17个、每页8个时，pageIndex为2的一页只有最后一个
        addAll(list.subList(pageIndex * pageSize, Math.min(list.size(), (pageIndex + 1) * pageSize)));
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, HomePageClassifyBean item, int position) {
        helper.setText(R.id.tv_name_item_gridview_classify, item.getName());
        ImageView img = helper.getView(R.id.iv_img_item_gridview_classify);
        // Only the picture URL and the target view are passed, unlike the loader call in
        // ShareActivity that also passes images.
        CustomAppGlideModule.glideLoader(mContext, item.getPic(), img);
    }
}
