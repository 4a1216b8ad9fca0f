// Stand-in for com.gensee.taskret.OnTaskRet (Gensee live SDK, not on Maven Central): the result of a room action.
package com.gensee.taskret;

public interface OnTaskRet {

    void onTaskRet(boolean success, int code, String message);
}
