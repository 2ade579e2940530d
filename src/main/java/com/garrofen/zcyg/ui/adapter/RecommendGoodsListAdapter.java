/*
 * Binds recommended goods: each thumbnail is forced square at half the screen width less 5dp, then
 * loaded, followed by the name, a price and a collected or not-collected icon. Clicks on the
 * collect icon are passed, with the bound position and item, to the listener set through
 * setCollectListener; with none set they are ignored.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.DisplayUtil;
import com.garrofen.zcyg.utils.ScreenUtils;

public class RecommendGoodsListAdapter extends CommonAdapter<GoodsInfoBean> {

    private Context mContext;
    private OnCollectListener onCollectListener;

    public RecommendGoodsListAdapter(@NonNull Context context, int layoutResId) {
        super(context, layoutResId);
        this.mContext = context;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, final GoodsInfoBean item, final int position) {
        ImageView iv = helper.getView(R.id.iv_thumb_item_recycleview_recommendgoods);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // Side length example: on a 1080px-wide screen where 5dp is 15px, 1080 / 2 - 15 = 525px;
        // integer division drops the half pixel on odd widths.
        params.height = ScreenUtils.getScreenWidth(mContext) / 2 - DisplayUtil.dip2px(mContext, 5);//屏幕宽度的一半
        params.width = ScreenUtils.getScreenWidth(mContext) / 2 - DisplayUtil.dip2px(mContext, 5);
        iv.setLayoutParams(params);

        CustomAppGlideModule.glideLoader(mContext, item.getThumb(), iv);
        helper.setText(R.id.tv_name_item_recycleview_recommendgoods, item.getName());
        String open_haimi = item.getOpen_haimi();
        String price;
        // open_haimi "1" shows the haimi price and any other value, including null, the shop
        // price; both get the rmb prefix.
        if ("1".equals(open_haimi)) {
            price = mContext.getResources().getString(R.string.rmb) + item.getHaimi_price();
        } else {
            price = mContext.getResources().getString(R.string.rmb) + item.getShop_price();
        }
        helper.setText(R.id.tv_price_item_recycleview_recommendgoods, price);

        ImageView ivCollect = helper.getView(R.id.iv_collect_item_recycleview_recommendgoods);
        String isCollection = item.getMysc();
        // mysc "1" marks the item as collected; comparing from the literal keeps a null mysc from
        // throwing.
        if ("1".equals(isCollection)) {
            ivCollect.setImageResource(R.mipmap.ic_collection_check);
        } else {
            ivCollect.setImageResource(R.mipmap.ic_collection_normal);
        }

        // position is captured at bind time, so it is the row's index when last bound; the
        // listener field is read at click time, so a listener set later still receives clicks.
        helper.setOnClickListener(R.id.iv_collect_item_recycleview_recommendgoods, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCollectListener != null) {
                    onCollectListener.setOnCollectClick( position, item);
                }
            }
        });

    }

    public interface OnCollectListener {
        void setOnCollectClick(int position ,GoodsInfoBean item);
    }

    public void setCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }
}
