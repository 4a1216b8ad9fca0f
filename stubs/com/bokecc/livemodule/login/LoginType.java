// Stand-in for com.bokecc.livemodule.login.LoginType (CC/bokecc live module, not on Maven Central): which kind of room a login opened.
package com.bokecc.livemodule.login;

public enum LoginType {
    LIVE,
    REPLAY
}
