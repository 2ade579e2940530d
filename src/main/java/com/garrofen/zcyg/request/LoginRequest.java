/*
 * Sends login, password-recovery, registration and verification-code requests through
 * getRequestData and reports the results on the caller's CallBack. Only login parses its response:
 * it cuts the string into the fixed-width fields of param_len_A001 and builds a UserInfoBean. The
 * other three methods pass the raw response string on. In every method onStart is ignored, and
 * onFailed and onError are forwarded unchanged.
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

public class LoginRequest extends HttpUtilsBase {

    /**
     *Login 用户登录
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public static void getLogin(boolean isCache, String cacheKey, Context context, String data, final CallBack<UserInfoBean> callBack){

        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {

                // This layout is a flat list of field widths describing a single record, with no
                // item count or item length.
                List<Integer> list_len=ConfigureUtils.param_len_A001();
                String currStr=serviceResponse;
                List<String> list_value = new ArrayList<String>();

                // Each field is decoded from its byte width in param_len_A001 and removed from the
                // front by its char count. Parsing stops at an empty remainder or a leading
                // END_TAG.
                for (int i = 0; i < list_len.size() && !TextUtils.isEmpty(currStr) && !currStr.startsWith(Constants.END_TAG); i++) {
                    String value = new String(currStr.getBytes(), 0, list_len.get(i));
                    currStr = currStr.substring(value.length());
                    list_value.add(value);
                }

                UserInfoBean bean=new UserInfoBean();
                // Positions 0 to 6 are user name, sex, birthday, user money, frozen money, image
                // URL and token. The two money fields are trimmed and then passed through
                // splitNumber; the rest are only trimmed.
                bean.setUser_name(list_value.get(0).trim());
                bean.setSex(list_value.get(1).trim());
                bean.setBirthday(list_value.get(2).trim());
                bean.setUser_money(SubStringUtils.splitNumber(list_value.get(3).trim()));
                bean.setFrozen_money(SubStringUtils.splitNumber(list_value.get(4).trim()));
                bean.setImageurl(list_value.get(5).trim());
                bean.setToken(list_value.get(6).trim());

                // The bean is delivered as soon as it is filled; no field is checked for
                // emptiness.
                callBack.onSuccess(bean);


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
    /**
     * 找回密码
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public static void getForgetPwd(boolean isCache, String cacheKey, Context context, String data, final CallBack<String> callBack){

        // The recovery result reaches the caller as the raw response string.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                callBack.onSuccess(serviceResponse);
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


    /**
     * Register 用户注册
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public static void getRegister(boolean isCache, String cacheKey, Context context, String data, final CallBack<String> callBack){

        // The registration result reaches the caller as the raw response string.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {

                callBack.onSuccess(serviceResponse);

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

    /**
     *
     * 获取验证码
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public static void getCode(boolean isCache, String cacheKey, Context context, String data, final CallBack<String> callBack){

        // The verification-code result reaches the caller as the raw response string.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {

                callBack.onSuccess(serviceResponse);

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
