/*
 * Gives the folder where compressed images are written, creating it on the external storage when
 * it is absent.
 */
package com.garrofen.zcyg.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where compressed images are written before upload.
 */
public class FileUtils {

    /**
     * The folder zcyg/compress on the external storage, made if it does not exist yet.
     */
    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "zcyg/compress");
        // The check runs on every call, so the folder is made again if it was deleted.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
