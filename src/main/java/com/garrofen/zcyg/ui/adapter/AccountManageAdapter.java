/*
 * Shows one recharge record per row. The order amount, order time and order description each get a
 * fixed Chinese label in front of them.
 */
package com.garrofen.zcyg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.AccountBean;
import com.garrofen.zcyg.utils.TimeUtils;

/**
 * 充值记录的适配器
 */

public class AccountManageAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {
    public AccountManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean item) {
        // The amount is appended as given and is not formatted or parsed.
        helper.setText(R.id.tv_money_item_recyclerview_accountmanage, "订单金额：" + item.getAccount_money());
        // account_time is read as epoch seconds; a null or non-numeric value throws
        // NumberFormatException and this row is not bound.
        long seconds = Long.parseLong(item.getAccount_time());
        // TimeUtils turns the seconds into the display text, using the pattern_1 format that
        // TimeUtils defines.
        String time = TimeUtils.getDateToString(seconds, TimeUtils.pattern_1);
        helper.setText(R.id.tv_time_item_recyclerview_accountmanage, "订单时间：" + time);
        helper.setText(R.id.tv_desc_item_recyclerview_accountmanage, "订单描述：" + item.getAccount_desc());

    }
}
