/*
 * Builds the parameter string for a request. It takes the stored token, or a formatted empty value
 * when there is none, a fixed-length version code, the saved external IP and a fresh sign key and
 * time. It then signs a map of the request fields with them and joins every piece into one string.
 * The static fields keep the values from the most recent call.
 */
package com.garrofen.zcyg.base;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.SPUtils;
import com.garrofen.zcyg.utils.SignUtils;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseParam {


    /**
     * Shared static fields that each baseParam call overwrites.
     */
    static String inputSign;
    static String inputSignKey;
    static String inputSignTime;
    static String inputIp;
    static String inputVersion;
    /**
     * Constant device type, placed both in the signed map and in the output string.
     */
    static String inputDeviceType = "android";


    public static String baseParam(Context context, String inputCode, String inputToken, String inputData) {


        // 获取用户token
        String token = MainApplication.getInstance().getToken();
        //没有token时使用空值格式化
        if (TextUtils.isEmpty(token)) {
            token = String.format(ConfigureUtils.inputToken_format, "");
        }


        // 获取版本号  version
        int version = VersionUtils.getLocalVersion(MainApplication.getInstance().getApplicationContext());
        inputVersion = StringUtils.autoGenericCode(version, ConfigureUtils.inputVersion_len);


        // 获取IP
        String iP = SPUtils.getString(context, Constants.NET_IP);
        // This reads the IP that MainApplication's background thread saves, so a call made before
        // that thread finishes has no stored value to read.
        inputIp = String.format(ConfigureUtils.inputIp_format, iP);


        inputSignKey = SignUtils.getSignKey();
        // Key and time are taken once here so that the same values are used both for signing and
        // in the returned string.
        inputSignTime = SignUtils.getSignTime();


        // 获取签名 sign
        Map<String, String> map = new HashMap<>();
        map.put("code", inputCode);
        map.put("data", inputData);
        map.put("deviceType", inputDeviceType);
        map.put("ip", inputIp);
        map.put("token", token);
        map.put("version", inputVersion);

        inputSign = SignUtils.getSign(inputSignKey, inputSignTime, map);

        LogUtils.d("sign =  " + inputSign);


        // Fields are joined in a fixed order with no separators, so any field whose length varies
        // shifts the position of every field after it.
        return inputCode + token + inputSign + inputSignKey + inputSignTime + inputIp + inputVersion + inputDeviceType + inputData;
    }

}
