/*
 * Compresses a list of image paths on one background thread. launch calls onStart on the caller's
 * thread, then compress handles each path in order and posts either onSuccess with the new or
 * untouched file, or onError with the exception. The builder methods set the paths, the size
 * limit, the target folder and the listener, and the listener must be set before launch.
 */
package com.garrofen.zcyg.utils.compresspic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images before upload: each one is decoded at a reduced size (longest side at most 1280 px)
 * and written as a JPEG into the target folder, off the main thread. Files of at most ignoreBy KB are
 * handed back as they are. Results come to the listener on the main thread.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final List<String> paths = new ArrayList<>();
    private int ignoreBy;
    private String targetDir;
    private OnCompressListener listener;

    /**
     * The context is not needed: the caller names the target folder.
     */
    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(List<String> paths) {
        // Paths are appended, so calling load twice compresses both lists.
        this.paths.addAll(paths);
        return this;
    }

    /**
     * Size in KB up to which a file is not compressed.
     */
    public Luban ignoreBy(int size) {
        // Left at 0, only empty files are passed through uncompressed.
        ignoreBy = size;
        return this;
    }

    /**
     * Folder for the compressed files; it exists already.
     */
    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each path then gets exactly one onSuccess or onError, in path order, because a single
        // thread posts them in sequence.
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < paths.size(); i++) {
                    try {
                        final File file = compress(paths.get(i), i);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(file);
                            }
                        });
                    } catch (final Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }
        }, "Luban").start();
    }

    private File compress(String path, int index) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("no such file: " + path);
        }
        // The comparison is in bytes: an ignoreBy of 100 passes through files of up to 102400
        // bytes.
        if (source.length() <= ignoreBy * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int sampleSize = 1;
        // Doubles the sample size until the longest side fits. A 4000x3000 image goes 4000, 2000,
        // 1000 and decodes at sample size 4 as 1000x750. Powers of two match what the decoder
        // applies.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        // The time stamp plus the index keeps file names in one batch apart, even when two files
        // finish in the same millisecond.
        File target = new File(targetDir, System.currentTimeMillis() + "_" + index + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // Closing and recycling run even when compress throws, so a failed write does not
            // leave the file open or the pixels in memory.
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            // With inJustDecodeBounds set, this returns null and only fills outWidth and
            // outHeight. Otherwise it returns the bitmap, or null for data that is not an image.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
