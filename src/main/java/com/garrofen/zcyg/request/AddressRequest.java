/*
 * Wraps the address requests made through the inherited getRequestData: setting the default
 * address, modifying, adding, listing and deleting addresses. Four of the methods hand the raw
 * String result straight to the caller's callback. The listing method instead cuts the String into
 * fixed-width fields described by a LengthBean and delivers a UserListAddress. In every method the
 * wrapper's onStart is empty, so the caller's onStart is never invoked from here, while onSuccess,
 * onFailed and onError are passed through.
 */
package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.ui.bean.UserAddress;
import com.garrofen.zcyg.ui.bean.UserListAddress;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.SubStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址类型请求
 */

public class AddressRequest extends HttpUtilsBase {

    /**
     * 设置默认收货地址
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public void settingDefaultAddress(boolean isCache, String cacheKey, final Context context, String data, final CallBack<String>callBack) {
        // Success, failure and error are all passed on to callBack.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) {
                callBack.onSuccess(msg);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                callBack.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }

        });
    }

    /**
     * 修改收获地址
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public void modAddress(boolean isCache, String cacheKey, final Context context, String data, final CallBack<String>callBack) {
        // As with the default-address call, success, failure and error are passed to callBack.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                callBack.onSuccess(s);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                callBack.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }

        });
    }

    /**
     * 添加收货地址
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public void addAddress(boolean isCache, String cacheKey, final Context context, String data, final CallBack<String>callBack) {
        // Success, failure and error are forwarded.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {

                callBack.onSuccess(serviceResponse);

            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

                callBack.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }

        });
    }

    /**
     * 用户收货地址列表
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */

    public void getUserAddress(boolean isCache, String cacheKey, final Context context, String data, final CallBack<UserListAddress>callBack) {
        // The reply is a total-page header followed by fixed-width address records. Widths are
        // byte counts in the platform default charset, and each decoded piece's char length is
        // then used to step through the String.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                // A fresh ConfigureUtils supplies the C005 layout: header width, record width,
                // maximum record count and per-field widths.
                ConfigureUtils configureUtils = new ConfigureUtils();
                LengthBean lengthBean = configureUtils.param_len_C005();


                // Throws if the reply is shorter than getTotalPage_len bytes, since new String
                // rejects a range past the end of the array.
                String totalPageStr = new String(serviceResponse.getBytes(), 0, lengthBean.getTotalPage_len());
                String currStr = serviceResponse.substring(totalPageStr.length());

                List<UserAddress> list = new ArrayList<>();

                // Reads at most getItemCount records and stops early at blank text, a leading
                // END_TAG or a tail shorter than one record. For example, with a 5-byte header,
                // 200-byte records and a reply of 5 + 2×200 bytes plus END_TAG, two addresses are
                // returned.
                for (int i = 0; i < lengthBean.getItemCount(); i++) {
                    if (!TextUtils.isEmpty(currStr.trim()) && !currStr.startsWith(Constants.END_TAG)) {
                        if (currStr.getBytes().length < lengthBean.getItemLen()) {
                            break;
                        }
                        String itemStr = new String(currStr.getBytes(), 0, lengthBean.getItemLen());
                        currStr = currStr.substring(itemStr.length());

                        String curr_itemStr = itemStr;
                        List<String> list_value = new ArrayList<>();
                        // Splits the record into consecutive fields of the listed widths; once the
                        // record text is used up, the remaining widths add nothing, so list_value
                        // can be shorter than list_len.
                        for (int j = 0; j < lengthBean.getList_len().size(); j++) {
                            if (!TextUtils.isEmpty(curr_itemStr)) {
                                String value = new String(curr_itemStr.getBytes(), 0, lengthBean.getList_len().get(j));
                                curr_itemStr = curr_itemStr.substring(value.length());
                                list_value.add(value);
                            }
                        }

                        // /string id, string name, string provinceid, string cityid, string districtid, string address,string mobile, string default
                        UserAddress userAddress = new UserAddress();
                        // Fields 0 to 7 are read by index, so each record must yield at least
                        // eight fields or get throws; id, region ids and mobile also pass through
                        // SubStringUtils.splitNumber, while the rest are only trimmed.
                        userAddress.setAddress_id(SubStringUtils.splitNumber(list_value.get(0).trim()));
                        userAddress.setConsignee(list_value.get(1).trim());
                        userAddress.setProvinceId(SubStringUtils.splitNumber(list_value.get(2).trim()));
                        userAddress.setCityId(SubStringUtils.splitNumber(list_value.get(3).trim()));
                        userAddress.setDistrictId(SubStringUtils.splitNumber(list_value.get(4).trim()));
                        userAddress.setAddress(list_value.get(5).trim());
                        userAddress.setMobile(SubStringUtils.splitNumber(list_value.get(6).trim()));
                        userAddress.setIs_default(list_value.get(7).trim());
                        list.add(userAddress);
                    } else {
                        break;
                    }
                }

                // The page count is kept as the String returned by splitNumber and is not parsed
                // to a number here.
                String totalpage = SubStringUtils.splitNumber(totalPageStr.trim());

                UserListAddress userListAddress = new UserListAddress();
                userListAddress.setTotal_page(totalpage);
                userListAddress.setAddress_list(list);
                // Success is reported even when no record fits, with an empty address list.
                callBack.onSuccess(userListAddress);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                callBack.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }

        });
    }

    /**
     * 删除地址
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public void deleteUserAddress(boolean isCache, String cacheKey, final Context context, String data, final CallBack<String>callBack) {
        // Success, failure and error are forwarded.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                callBack.onSuccess(s);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                callBack.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }

        });
    }

}
