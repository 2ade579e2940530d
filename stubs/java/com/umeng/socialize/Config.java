package com.umeng.socialize;

/**
 * Stand-in for UMeng share's Config (com.umeng.socialize): the debug switch the app sets at start.
 */
public class Config {

    /**
     * Nothing reads this here; in UMeng it turns on debug logging.
     */
    public static boolean DEBUG = false;
}
