/*
 * Lets the album picker draw its images with Glide, using the ImageView's own context. An album
 * file is loaded by its path through the same call used for a URL.
 */
package com.garrofen.zcyg.ui.glideutils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Loads the album picker's thumbnails and previews with Glide.
 */
public class GlideAlbumLoader implements AlbumLoader {

    @Override
    public void loadAlbumFile(ImageView imageView, AlbumFile albumFile, int viewWidth, int viewHeight) {
        loadImage(imageView, albumFile.getPath(), viewWidth, viewHeight);
    }

    @Override
    public void loadImage(ImageView imageView, String url, int viewWidth, int viewHeight) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
