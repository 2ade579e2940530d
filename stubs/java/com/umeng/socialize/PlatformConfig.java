package com.umeng.socialize;

/**
 * Stand-in for UMeng share's PlatformConfig (com.umeng.socialize): keeps the WeChat app id and
 * secret the app registers.
 */
public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
