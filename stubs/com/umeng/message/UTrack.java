// Stand-in for com.umeng.message.UTrack (Umeng push SDK): only the callback type the app uses.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
