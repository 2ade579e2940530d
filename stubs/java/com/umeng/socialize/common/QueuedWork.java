package com.umeng.socialize.common;

/**
 * Stand-in for UMeng share's QueuedWork (com.umeng.socialize.common): the switch the app sets so
 * that share work does not go to a thread pool.
 */
public class QueuedWork {

    /**
     * Nothing reads this switch here, unlike UMeng.
     */
    public static boolean isUseThreadPool = true;
}
