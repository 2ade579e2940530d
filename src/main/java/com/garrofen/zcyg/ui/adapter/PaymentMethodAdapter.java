/*
 * Shows payment modes in a RecyclerView list with a single mark: the row whose layout position
 * equals currentPosition gets the checked icon and every other row the default icon.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.PayMode;

public class PaymentMethodAdapter extends BaseQuickAdapter<PayMode, BaseViewHolder> {
    private Context mContext;
    /**
     * -1 matches no layout position, so no row is checked until setCurrentPosition is called.
     */
    private int currentPosition = -1;

    public PaymentMethodAdapter(@LayoutRes int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMode item) {
        helper.setText(R.id.tv_name_item_recyclerview_paymentmethod, item.getName());
        int position = helper.getLayoutPosition();


        ImageView ivState = helper.getView(R.id.iv_state_item_recyclerview_paymentmethod);
        if (currentPosition == position) {
            ivState.setImageResource(R.mipmap.ic_cb_select);
        } else {
            ivState.setImageResource(R.mipmap.ic_cb_default);
        }

    }

    /**
     * Stores the index only; rows show the change once they rebind, e.g. after
     * notifyDataSetChanged.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;

    }


}
