/*
 * Lists payment modes in a ListView adapter, drawing a checked box on the row whose index equals
 * paySelected and an empty box on the rest. Rows reuse convertView with a ViewHolder kept in the
 * view tag, so each bind sets both the image and the name.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.PayMode;

import java.util.List;

public class PayModeAdapter extends BaseAdapter {

    private Context mContext;
    private List<PayMode> payModesList;
    /**
     * Index of the checked row; the default 0 checks the first mode until a caller changes it, and
     * rows redraw only after the adapter is notified.
     */
    public int paySelected;
    private PayState payState;

    public PayModeAdapter(Context mContext, List<PayMode> payModesList) {
        this.mContext = mContext;
        this.payModesList = payModesList;
    }
    @Override
    public int getCount() {
        return payModesList.size();
    }

    @Override
    public Object getItem(int position) {
        return payModesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface PayState {
        void setBalancePosition(int position);
    }

    public void setPayState(PayState state) {
        this.payState = state;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when no recycled view is offered; the tag keeps the looked-up views so
        // later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_balance, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_pay_mode_name =  convertView.findViewById(R.id.tv_pay_mode_name);
            viewHolder.img_pay_mode =  convertView.findViewById(R.id.img_pay_mode);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (paySelected == position) {

            viewHolder.img_pay_mode.setImageResource(R.mipmap.cb_select);
        } else {
            viewHolder.img_pay_mode.setImageResource(R.mipmap.cb_default);
        }
        // Mode names are trimmed of surrounding whitespace before display.
        viewHolder.tv_pay_mode_name.setText(payModesList.get(position).getName().trim());

        return convertView;
    }

    public  class ViewHolder {
        public  TextView tv_pay_mode_name ;//支付方式名称
        public ImageView img_pay_mode ;//选中图片
    }
}
