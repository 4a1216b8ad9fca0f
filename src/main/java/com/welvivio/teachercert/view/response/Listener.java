/*
 * Callback with two outcomes: onError receives a message string, and onResult receives a value of
 * type T.
 */
package com.welvivio.teachercert.view.response;

public interface Listener<T> {

    void onError(String error);

    void onResult(T result);
}
