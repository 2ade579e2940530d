/*
 * Opens the album picker for several images, with a camera option and three columns, then uploads
 * each picked file with the same request data through HttpUtilsBase. Each upload that succeeds
 * adds just that file to the adapter. Uploads start in the order the files were picked, but each
 * one reports on its own, so failures and additions arrive independently.
 */
package com.garrofen.zcyg.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.HttpUtilsBase;
import com.garrofen.zcyg.ui.adapter.CommentMoreImageAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 从相册多选图片，逐张上传，上传成功的图片加进调用者的图片列表
 */
public class TakePhotoUtil {

    /**
     * requestData is the whole upload request (BaseParam with U010 or U015); every picked image is
     * sent with it.
     */
    public void getImageList(final Context context, final CommentMoreImageAdapter adapter, final String requestData) {
        Album.image(context)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        for (AlbumFile albumFile : result) {
                            upload(context, adapter, requestData, albumFile);
                        }
                    }
                })
                .start();
    }

    private void upload(final Context context, final CommentMoreImageAdapter adapter, String requestData, final AlbumFile albumFile) {
        HttpUtilsBase.uploadImage(requestData, new File(albumFile.getPath()), new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                // Only this file's entry is added, and only after its own upload succeeds. A
                // failed upload leaves the adapter unchanged and shows the server's message
                // instead.
                adapter.addData(Collections.singletonList(albumFile));
            }

            @Override
            public void onFailed(String code, String msg) {
                ToastUtil.showShort(context, msg);
            }

            @Override
            public void onError() {

            }
        });
    }
}
