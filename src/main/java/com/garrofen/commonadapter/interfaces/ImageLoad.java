/*
 * Image-loading contract: load the image at a URL string into an ImageView, given a Context.
 */
package com.garrofen.commonadapter.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

/**
 * 图片加载
 */
public interface ImageLoad {
    void load(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url);
}
