package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.LogUtils;

import java.util.List;

/**
 * 售后的列表适配器
 */

public class AfterSaleListAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    /**
     * Holds the choice: "1" return, "0" exchange, "2" neither. There is one field for the whole
     * adapter, so it holds the last row bound; each row's own choice is kept in its item's back_type.
     */
    public String back_state;
    private Context context;

    public AfterSaleListAdapter(@LayoutRes int layoutResId, @Nullable List<OrderInfoBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfoBean item) {

        helper.setText(R.id.tv_goods_name_item_aftersale, item.getGoods_name());
        helper.setText(R.id.tv_goods_arr_item_aftersale, item.getGoods_attr());
        ImageView img_goods = helper.getView(R.id.iv_item_after_sale);
        CustomAppGlideModule.glideLoader(context, item.getGoods_thumb(), img_goods);
        RadioButton rb_return = helper.getView(R.id.rb_return_goods_item_after_sale);
        RadioButton rb_exchange = helper.getView(R.id.rb_exchange_goods_item_after_sale);

        //后台获取的value 0是换货  1是退货
        String back_type = item.getBack_type();
        LogUtils.d("convert: " + back_type);
        // back_type must not be null. Any value other than "0" or "1" clears both buttons.
        if (back_type.equals("1")) {
            rb_return.setChecked(true);
            rb_exchange.setChecked(false);
            back_state = "1";
        } else if (back_type.equals("0")) {
            rb_exchange.setChecked(true);
            rb_return.setChecked(false);
            back_state = "0";
        } else {
            rb_return.setChecked(false);
            rb_exchange.setChecked(false);
            back_state = "2";
        }

        // A click only records the choice in the row's item, so a rebind shows it again. The checked
        // state is left to the buttons themselves.
        rb_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setBack_type("1");
            }
        });
        rb_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setBack_type("0");
            }
        });

        helper.addOnClickListener(R.id.ll_after_sale_item);

    }

}
