/*
 * Shows the user's collected goods as cards with a square thumbnail, name and price, always hides
 * the collect icon, and shows a delete panel only on the card whose layout position equals
 * currentPosition. Callers call setCurrentPosition and then refresh the list to move the panel.
 * Clicks on the delete text go through the base adapter's child-click mechanism.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.DisplayUtil;
import com.garrofen.zcyg.utils.ScreenUtils;

public class MyCollectionAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {
    /**
     * -1 matches no row, so no delete panel shows until a position is set.
     */
    private int currentPosition = -1;
    private Context context;

    private OnCollectListener onCollectListener;

    public MyCollectionAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {
        ImageView iv = helper.getView(R.id.iv_thumb_item_recycleview_recommendgoods);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // Makes the thumbnail square at half the screen width minus 5dp converted to pixels, so on
        // a 1080-pixel screen it is 540 pixels minus that converted amount.
        params.height = ScreenUtils.getScreenWidth(context) / 2 - DisplayUtil.dip2px(context, 5.0F);
        params.width = ScreenUtils.getScreenWidth(context) / 2 - DisplayUtil.dip2px(context, 5.0F);
        iv.setLayoutParams(params);
        CustomAppGlideModule.glideLoader(context, item.getThumb(), iv, R.mipmap.ic_place, R.mipmap.ic_place);

        helper.setText(R.id.tv_name_item_recycleview_recommendgoods, item.getName());
        String open_haimi = item.getOpen_haimi();
        String price = "";
        //"1":海米价格  其他:商品价格
        if ("1".equals(open_haimi)) {
            price = mContext.getResources().getString(R.string.rmb) + item.getHaimi_price();
        } else {
            price = mContext.getResources().getString(R.string.rmb) + item.getShop_price();
        }
        helper.setText(R.id.tv_price_item_recycleview_recommendgoods, price);
        helper.setVisible(R.id.iv_collect_item_recycleview_recommendgoods, false);
        // Layout position counts any header views, so the value passed to setCurrentPosition must
        // use the same numbering.
        int position = helper.getLayoutPosition();
        if (currentPosition == position) {
            helper.setVisible(R.id.ll_delete_item_recycleview_recommendgoods, true);
        } else {
            helper.setVisible(R.id.ll_delete_item_recycleview_recommendgoods, false);
        }
        helper.addOnClickListener(R.id.tv_delete_item_recycleview_recommendgoods);
    }

    /**
     * Only stores the position; rows update after the caller refreshes the adapter.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    public interface OnCollectListener {
        void setOnCollectClick(GoodsInfoBean item);
    }
}
