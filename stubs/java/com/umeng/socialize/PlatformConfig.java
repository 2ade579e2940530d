package com.umeng.socialize;

/**
 * Stand-in for UMeng share's PlatformConfig (com.umeng.socialize): where the app registers its WeChat app id
 * and secret. No WeChat client exists here (shares go to the system's share sheet), so nothing uses them.
 */
public class PlatformConfig {

    /**
     * Empty here; UMeng keeps the id and secret for its WeChat platform.
     */
    public static void setWeixin(String id, String secret) {
    }
}
