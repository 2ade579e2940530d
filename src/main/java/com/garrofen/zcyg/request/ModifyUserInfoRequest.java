/*
 * Sends user-profile updates and profile queries through getRequestData. The update passes on the
 * raw response. The query cuts the response into the flat field widths of param_len_U016 and fills
 * a UserInfoBean. Both ignore onStart and forward onFailed and onError unchanged.
 */
package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.UserInfoBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.SubStringUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyUserInfoRequest extends HttpUtilsBase {

    /**
     *
     * 修改基本信息
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public static void getModifyUserInfo(boolean isCache, String cacheKey, Context context, String data, final  CallBack<String> callBack){

        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                // The update result is passed on unparsed.
                callBack.onSuccess(serviceResponse);
            }

            @Override
            public void onFailed(String code, String msg) {
                callBack.onFailed(code,msg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }

    /**
     * 获取用户基本信息
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */

    public static void getUserInfo(boolean isCache, String cacheKey, Context context, String data, final  CallBack<UserInfoBean> callBack){

        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                List<Integer> list_len=ConfigureUtils.param_len_U016();
                String currStr=serviceResponse;
                List<String> list_value = new ArrayList<String>();

                // Fields are read until the widths run out, the remainder is empty, or the
                // remainder starts with END_TAG. Widths count bytes in the default charset, while
                // the removed prefix counts characters, so multibyte text stays aligned.
                for (int i = 0; i < list_len.size() && !TextUtils.isEmpty(currStr) && !currStr.startsWith(Constants.END_TAG); i++) {
                    String value = new String(currStr.getBytes(), 0, list_len.get(i));
                    currStr = currStr.substring(value.length());
                    list_value.add(value);
                }
                UserInfoBean bean=new UserInfoBean();
                // Positions 0 to 4 are user name, phone, sex, birthday and image URL. Only the
                // phone is passed through splitNumber after trimming.
                bean.setUser_name(list_value.get(0).trim());
                bean.setPhone(SubStringUtils.splitNumber(list_value.get(1).trim()));
                bean.setSex(list_value.get(2).trim());
                bean.setBirthday(list_value.get(3).trim());
                bean.setImageurl(list_value.get(4).trim());
                callBack.onSuccess(bean);
            }

            @Override
            public void onFailed(String code, String msg) {
                callBack.onFailed(code,msg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }

}
