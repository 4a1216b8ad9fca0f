// 后端替身：应答外壳 Result / errCode / errMsg，字段名照 app 的 bean
package backend;

import java.util.LinkedHashMap;

final class Reply extends LinkedHashMap<String, Object> {

    /** 登录失效：各 presenter 把 errCode "100" 交给 showMessage，界面再 logoutToLogin */
    static final String CODE_LOGIN_EXPIRED = "100";

    static Reply ok() {
        return new Reply().with("Result", "true").with("errCode", "0").with("errMsg", "");
    }

    static Reply fail(String msg) {
        return new Reply().with("Result", "false").with("errCode", "1").with("errMsg", msg);
    }

    static Reply loginExpired() {
        return new Reply().with("Result", "false").with("errCode", CODE_LOGIN_EXPIRED).with("errMsg", "登录已失效，请重新登录");
    }

    Reply with(String key, Object value) {
        put(key, value);
        return this;
    }
}
