/*
 * Records the outcome of one request for a test: each terminal callback stores its argument and
 * sets done, and await() runs the main looper through Wait.until until done is set, failing after
 * 10 seconds.
 */
package com.garrofen.zcyg.testutil;

import com.garrofen.zcyg.callback.CallBack;

/**
 * A CallBack that records what it is called with; await() waits for onSuccess, onFailed or onError.
 */
public class Recorder<T> implements CallBack<T> {

    public T value;
    public String message;
    private boolean done;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(T t) {
        value = t;
        done = true;
    }

    @Override
    public void onError() {
        done = true;
    }

    @Override
    public void onFailed(String code, String message) {
        this.message = message;
        done = true;
    }

    public Recorder<T> await() {
        Wait.until(() -> done);
        return this;
    }
}
