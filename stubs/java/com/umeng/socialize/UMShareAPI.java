package com.umeng.socialize;

import android.content.Context;

/**
 * Stand-in for UMeng share's UMShareAPI (com.umeng.socialize): the one instance the app asks for
 * at start.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        // Context unused here; UMeng initializes the instance with it.
        return INSTANCE;
    }
}
