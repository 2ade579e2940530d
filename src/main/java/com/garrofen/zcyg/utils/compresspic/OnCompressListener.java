package com.garrofen.zcyg.utils.compresspic;

import java.io.File;

/**
 * Callbacks of Luban, on the main thread.
 */
public interface OnCompressListener {

    /**
     * Before the first image is compressed.
     */
    void onStart();

    /**
     * Once per image: the compressed file, or the original one when it was small enough already.
     */
    void onSuccess(File file);

    /**
     * Once per image that could not be read or written.
     */
    void onError(Throwable e);
}
