package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for UMeng share's UMImage (com.umeng.socialize.media): an image, given by its URL, that goes
 * with a share.
 */
public class UMImage {

    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
