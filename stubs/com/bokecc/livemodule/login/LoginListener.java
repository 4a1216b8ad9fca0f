// Stand-in for com.bokecc.livemodule.login.LoginListener (CC/bokecc live module, not on Maven Central): told how a room login went.
package com.bokecc.livemodule.login;

public interface LoginListener {

    void onLoginStart();

    void onLoginSuccess(LoginType type);

    void onLoginFailed(String message);
}
