package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.ui.bean.ShareBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：分享模块的请求
 */
public class ShareRequest extends HttpUtilsBase {


    /*
     * @Description: 请求分享模块的数据
     * @Param [isCache, CacheKey, mContext, data, _callback]
     * @return void
     */
    public static void getShareData(boolean isCache, String CacheKey, Context mContext, String data,
                                       final CallBack<ShareBean> _callback) {
        // Start, failure and error go straight to the caller's callback.
        getRequestData(isCache, CacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {
                _callback.onStart();
            }

            @Override
            public void onSuccess(String serviceResponse) {
                List<String> list_value;
                LengthBean lengthBean = ConfigureUtils.param_len_U006();
                List<Integer> list_len = lengthBean.getList_len();
                String currStr = serviceResponse;
                list_value = new ArrayList<>();
                // The response is fixed-width: each entry of list_len is one field's length, read
                // in order. Cutting stops early when the text left is empty or starts with
                // END_TAG.
                for (int j = 0; j < list_len.size() && !TextUtils.isEmpty(currStr) && !currStr.startsWith(Constants.END_TAG); j++) {
                    // The field is cut from the default-charset bytes, and the cursor then moves
                    // on by the decoded character count.
                    String value = new String(currStr.getBytes(), 0, list_len.get(j));
                    currStr = currStr.substring(value.length());
                    list_value.add(value);
                }
                ShareBean  shareBean = new ShareBean();
                // Expects at least three fields, in the order title, footer, image URL. With
                // fewer, get() throws.
                shareBean.setTitle(list_value.get(0).trim());
                shareBean.setFooter(list_value.get(1).trim());
                shareBean.setImage_url(list_value.get(2).trim());
                _callback.onSuccess(shareBean);
            }

            @Override
            public void onFailed(String code, String msg) {
                _callback.onFailed(code, msg);
            }

            @Override
            public void onError() {
                _callback.onError();
            }
        });
    }





}
