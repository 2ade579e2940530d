/*
 * Callback contract for an asynchronous request: start, success with a result, error, or failure
 * with a code and message.
 */
package com.garrofen.zcyg.callback;

public interface CallBack<T> {

    void onStart();

    void onSuccess(T t);

    void onError();

    void onFailed(String code, String message);

}
