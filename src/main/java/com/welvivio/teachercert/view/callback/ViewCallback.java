/*
 * Declares a two-method callback: onResult delivers an int code with an untyped payload, and
 * onMessage delivers a text message; the constants are plain int codes.
 */
package com.welvivio.teachercert.view.callback;

/**
 * description：view回调
 */
public interface ViewCallback {
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int ACTION_10 = 10;
    int ACTION_11 = 11;
    int ACTION_12 = 12;
    int REQUEST_20 = 20;
    int REQUEST_21 = 21;
    int REQUEST_22 = 22;
    int REQUEST_23 = 23;
    int REQUEST_24 = 24;
    int REQUEST_25 = 25;
    int REQUEST_26 = 26;

    void onResult(int type, Object object);

    void onMessage(String msg);
}
