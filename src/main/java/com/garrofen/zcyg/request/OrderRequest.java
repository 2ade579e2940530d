/*
 * Fetches logistics details through getRequestData and turns the response into an ExpressListBean.
 * The param_len_U009 layout gives the widths of the top-level fields (shipping name, shipping
 * number and a shipping-info block) and the child widths of the records inside that block. Each
 * top-level field ends at its fixed width, or earlier at a Constants.END_TAG. The block is then
 * cut into fixed-length child records that become ExpressInfoBean entries. onStart is ignored, and
 * onFailed and onError are forwarded unchanged.
 */
package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.ExpressInfoBean;
import com.garrofen.zcyg.ui.bean.ExpressListBean;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.SubStringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRequest extends HttpUtilsBase {
    /**
     * getOrderExpress
     * 获取物流详细
     *
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */

    public static void getOrderExpress(boolean isCache, String cacheKey, Context context, String data, final CallBack<ExpressListBean> callBack) {

        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {

                ExpressListBean expressListBean = new ExpressListBean();
                LengthBean lengthBean = ConfigureUtils.param_len_U009();

                List<Integer> list_len = lengthBean.getList_len();

                List<Integer> list_len_child = lengthBean.getChild_list_len();
                int itemCount_child = lengthBean.getChildItemCount();
                int itemLen_child = lengthBean.getChildItemLen();

                String currStr = serviceResponse;
                List<String> list_value = new ArrayList<String>();

                for (int i = 0; i < list_len.size() && !TextUtils.isEmpty(currStr) && !currStr.startsWith(Constants.END_TAG); i++) {

                    // Counts the bytes that come before the next END_TAG. A result of 0 means no
                    // tag was found, since a tag at the very front is already excluded by the loop
                    // condition.
                    int index = currStr.indexOf(Constants.END_TAG);
                    int endTag_index = 0;
                    if (index != -1) {
                        endTag_index = currStr.substring(0, index).getBytes().length;
                    }
                    String itemStr;
                    // A field uses its full width when the tag is absent or farther away. When the
                    // tag falls within the width, the field stops at the tag and the tag is
                    // dropped. For example, with width 30 and the tag 12 bytes in, the field is 12
                    // bytes long and the next field begins after the tag.
                    if ((endTag_index > list_len.get(i) || endTag_index == 0)) {

                        itemStr = new String(currStr.getBytes(), 0, list_len.get(i));
                        currStr = currStr.substring(itemStr.length());

                    } else {

                        itemStr = new String(currStr.getBytes(), 0, endTag_index);
                        currStr = currStr.substring(itemStr.length() + Constants.END_TAG.length());

                    }

                    list_value.add(itemStr);
                }

                List<ExpressInfoBean> expressInfoBeanList = new ArrayList<>();

                // Position 2 is the shipping-info block that holds the child records.
                String shipping_info = list_value.get(2);

                // Takes up to itemCount_child records of itemLen_child bytes while the block is
                // non-blank and does not start with END_TAG.
                for (int i = 0; i < itemCount_child && !TextUtils.isEmpty(shipping_info.trim()) && !shipping_info.startsWith(Constants.END_TAG); i++) {

                    String itemStr = new String(shipping_info.getBytes(), 0, itemLen_child);
                    shipping_info = shipping_info.substring(itemStr.length());

                    List<String> list_value_info = new ArrayList<String>();

                    // Each child record is split by each child width in turn, with the decoded
                    // text dropped from the front after each field.
                    for (int j = 0; j < list_len_child.size(); j++) {
                        String itemStr_info = new String(itemStr.getBytes(), 0, list_len_child.get(j));
                        itemStr = itemStr.substring(itemStr_info.length());
                        list_value_info.add(itemStr_info);
                    }
                    ExpressInfoBean expressInfoBean = new ExpressInfoBean();
                    // Child positions 0 and 1 are content and time; both are trimmed and then
                    // passed through splitNumber.
                    expressInfoBean.setContent(SubStringUtils.splitNumber(list_value_info.get(0).trim()));
                    expressInfoBean.setTime(SubStringUtils.splitNumber(list_value_info.get(1).trim()));
                    expressInfoBeanList.add(expressInfoBean);

                }

                // Positions 0 and 1 are the shipping name and shipping number. They are set only
                // after the info block has been parsed.
                expressListBean.setShipping_name(list_value.get(0).trim());
                expressListBean.setShipping_sn(list_value.get(1).trim());
                expressListBean.setList(expressInfoBeanList);
                callBack.onSuccess(expressListBean);

            }

            @Override
            public void onFailed(String code, String msg) {

                callBack.onFailed(code, msg);


            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }

}
