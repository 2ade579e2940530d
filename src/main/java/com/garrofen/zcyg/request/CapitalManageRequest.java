/*
 * Fetches consumption records through the inherited getRequestData and parses the String reply
 * into an AccountListBean. The layout from ConfigureUtils.param_len_U004 is a total-used-money
 * header of fixed byte width, then fixed-width records of amount, time and description. Failure
 * and error are handed to the caller; onStart is not.
 */
package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.AccountBean;
import com.garrofen.zcyg.ui.bean.AccountListBean;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.SubStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产管理
 */

public class CapitalManageRequest extends HttpUtilsBase{
    /**
     * 资产管理的消费记录列表。
     */
    public static void getBalanceData(boolean isCache, String cacheKey, Context context, String postData, final CallBack<AccountListBean> callBack) {
        getRequestData(isCache, cacheKey, context, postData, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                // All widths are byte counts; each decoded piece's char length is then used to cut
                // the String, which keeps the header and the records in step.
                LengthBean lengthBean = ConfigureUtils.param_len_U004();
                int total_use_moneyLen = lengthBean.getTotal_use_money_len();
                int itemLen = lengthBean.getItemLen();
                int itemCount = lengthBean.getItemCount();
                final List<Integer> list_len = lengthBean.getList_len();

                // Throws when the reply is shorter than the header width.
                String total_use_money = new String(serviceResponse.getBytes(), 0, total_use_moneyLen);
                String currserviceResponse = serviceResponse.substring(total_use_money.length());
                List<AccountBean> list = new ArrayList<>();
                String currStr =   currserviceResponse;
                for (int i = 0; i < itemCount; i++) {
                    // Stops early at blank remaining text, END_TAG or a remainder shorter than one
                    // record, so fewer than itemCount records may be returned.
                    if (!TextUtils.isEmpty(currStr.trim()) && !currStr.startsWith(Constants.END_TAG) && currStr.getBytes().length >= itemLen) {
                        String itemStr = new String(currStr.getBytes(), 0, itemLen);
                        currStr = currStr.substring(itemStr.length());
                        String curr_itemStr = itemStr;

                        List<String> list_value = new ArrayList<>();
                        // Fields are taken only while record text remains, so fewer than
                        // list_len.size() values are possible, and the three reads below need at
                        // least three.
                        for (int j = 0; j < list_len.size(); j++) {
                            if (!TextUtils.isEmpty(curr_itemStr)) {
                                String value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                                curr_itemStr = curr_itemStr.substring(value.length());
                                list_value.add(value);
                            }
                        }

                        AccountBean bean = new AccountBean();
                        // The amount goes to splitNumber untrimmed, while time and description are
                        // trimmed.
                        bean.setAccount_money(SubStringUtils.splitNumber(list_value.get(0)));
                        bean.setAccount_time(list_value.get(1).trim());
                        bean.setAccount_desc(list_value.get(2).trim());
                        list.add(bean);

                    } else {
                        break;
                    }
                }
                AccountListBean accountListBean=new AccountListBean();
                // The header is also passed to splitNumber untrimmed; a reply with no records
                // still succeeds, with an empty list.
                accountListBean.setTotal_use_money(SubStringUtils.splitNumber(total_use_money));
                accountListBean.setAccountBeanList(list);
                callBack.onSuccess(accountListBean);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // Failures and errors are forwarded.
                callBack.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }

        });
    }
}
