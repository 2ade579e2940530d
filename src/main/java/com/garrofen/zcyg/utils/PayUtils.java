/*
 * Runs a payment in two requests. First, P002 fetches the fixed-width pay-mode records, toPayModes
 * parses them, and a PayDialog lets the user choose one. Then the chosen pay_code, the amount and
 * the order id go to getPayPing, which asks for a Ping++ charge with P001 and starts the payment
 * with it. getPayPing can also be called directly when the channel is already known. Results come
 * back through CallBack instances, so the activity must still be alive when they run.
 */
package com.garrofen.zcyg.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.HttpUtilsBase;
import com.garrofen.zcyg.request.ShoppingCartRequest;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.ui.bean.PayMode;
import com.garrofen.zcyg.ui.dialog.PayDialog;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付：向服务器要 Ping++ 的 charge 再交给 Ping++ 付款；取支付方式给用户选
 */
public class PayUtils {

    /**
     * P001: channel %-20s, the amount in fen zero-filled to 15 digits, the order id %-15s. The
     * reply is the charge, handed to Ping++ as it came; the result comes back to the activity's
     * onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
     */
    public void getPayPing(final Activity activity, String payChannel, double amount, String orderId) {
        String inputChannel = String.format(ConfigureUtils.inputChannel_format_P001, payChannel);
        // Rounding absorbs the double error of the multiply: 19.9 * 100 is slightly below 1990,
        // and a plain cast would give 1989. Zero-filled, the result becomes 000000000001990.
        String inputAmount = StringUtils.autoGenericCode((int) Math.round(amount * 100), ConfigureUtils.inputAmount_len_P001);
        // Pads the id on the right with spaces to the set length. A longer id is not cut, and
        // since it is the last field, nothing after it shifts.
        String inputOrderId = String.format("%1$-" + ConfigureUtils.inputOrderId_len_P001 + "s", orderId);
        // The three fields are joined without separators, so each field's width decides where the
        // next one begins.
        String data = BaseParam.baseParam(activity, Constants.INPUTCODE_P001, MainApplication.getInstance().getToken(),
                inputChannel + inputAmount + inputOrderId);
        new ShoppingCartRequest().pingPay(false, "", activity, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String charge) {
                Pingpp.createPayment(activity, charge);
            }

            @Override
            public void onFailed(String code, String msg) {
                ToastUtil.showShort(activity, msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * P002: the pay modes, as the pay-mode records of the checkout reply (id, name, fee, pay_code)
     * up to END_TAG, shown in a PayDialog; the mode chosen pays the order as getPayPing does.
     * ShoppingCartRequest.getPayNames drops the reply, so the request goes straight to
     * HttpUtilsBase.
     */
    public void getPayNames(final Activity activity, String token, final double amount, final String orderId) {
        String data = BaseParam.baseParam(activity, Constants.INPUTCODE_P002, token, "");
        HttpUtilsBase.getRequestData(false, "", activity, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                final PayDialog payDialog = new PayDialog(activity, toPayModes(serviceResponse));
                payDialog.setOnChoicePayMethodListener(new PayDialog.OnChoicePayMethodListener() {
                    @Override
                    public void setOnChoicePayMethodClick(String payId, String paycode) {
                        payDialog.dismiss();
                        // The dialog is dismissed before the charge request starts, and the chosen
                        // paycode becomes the Ping++ channel.
                        getPayPing(activity, paycode, amount, orderId);
                    }
                });
                payDialog.show();
            }

            @Override
            public void onFailed(String code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Cuts the reply into records of getChildItemLen, then cuts each record into fields by the
     * widths in child_list_len, in the order id, name, fee, pay_code, trimming each field. That
     * list must hold at least four widths. Reading stops at END_TAG or when only blanks remain,
     * and an empty reply gives an empty list.
     */
    private List<PayMode> toPayModes(String pay_names) {
        LengthBean lengthBean = new ConfigureUtils().param_len_F001_new();
        List<Integer> list_len = lengthBean.getChild_list_len();
        List<PayMode> list = new ArrayList<>();
        while (!TextUtils.isEmpty(pay_names.trim()) && !pay_names.startsWith(Constants.END_TAG)) {
            // Each width counts bytes in the default charset, and the remainder is then cut by the
            // character count of the decoded text.
            String itemStr = new String(pay_names.getBytes(), 0, lengthBean.getChildItemLen());
            pay_names = pay_names.substring(itemStr.length());
            List<String> values = new ArrayList<>();
            for (int len : list_len) {
                String value = new String(itemStr.getBytes(), 0, len);
                itemStr = itemStr.substring(value.length());
                values.add(value.trim());
            }
            PayMode payMode = new PayMode();
            // Id and fee lose their zero padding here, and an all-zero field becomes an empty
            // string.
            payMode.setId(SubStringUtils.splitNumber(values.get(0)));
            payMode.setName(values.get(1));
            payMode.setFee(SubStringUtils.splitNumber(values.get(2)));
            payMode.setPay_code(values.get(3));
            list.add(payMode);
        }
        return list;
    }
}
