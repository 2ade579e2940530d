/*
 * Lists the tracking steps of a shipment. Each row shows a step's text and time. The first row
 * gets the checked state icon and every other row gets the normal icon.
 */
package com.garrofen.zcyg.ui.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.ExpressInfoBean;

/**
 * 物流详细状态信息的适配器
 */

public class ExpressInfoAdapter extends BaseQuickAdapter<ExpressInfoBean, BaseViewHolder> {


    public ExpressInfoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressInfoBean item) {
        // The layout position decides the icon, so only the row at position 0 shows as current.
        // Reordering the data changes which entry is marked.
        int position = helper.getLayoutPosition();
        ImageView imageView=helper.getView(R.id.iv_state_item_recyclerview_expressinfo);
        if (position == 0) {
            //选中的状态
            imageView.setImageResource(R.mipmap.ic_express_state_check);
        } else {
            //正常的状态
            imageView.setImageResource(R.mipmap.ic_express_state_normal);
        }

        helper.setText(R.id.tv_content_item_recyclerview_expressinfo, item.getContent());
        // The time is shown exactly as received, with no formatting.
        helper.setText(R.id.tv_time_item_recyclerview_expressinfo, item.getTime());
    }
}
