/*
 * Loads an image URL into an ImageView with Glide, either plainly or with placeholder and error
 * images and an optional circle crop. The five-argument form passes transform 0 to the
 * six-argument one.
 */
package com.garrofen.zcyg.ui.glideutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载 (Glide)。
 */
public class CustomAppGlideModule {

    /**
     * Transform flag: the image is cropped to a circle (avatars).
     */
    public static final int CIRCLE = 1;

    public static void glideLoader(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param placeholderRes shown while loading
     * @param errorRes       shown when the image cannot be loaded
     */
    public static void glideLoader(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        glideLoader(context, url, imageView, placeholderRes, errorRes, 0);
    }

    /**
     * @param transform CIRCLE, or 0 for the image as it is
     */
    public static void glideLoader(Context context, String url, ImageView imageView, int placeholderRes, int errorRes, int transform) {
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(errorRes);
        // Only CIRCLE adds circleCrop. A value of 0, or any other value, leaves the image
        // uncropped, and the placeholder and error images still apply.
        if (transform == CIRCLE) {
            options = options.circleCrop();
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
