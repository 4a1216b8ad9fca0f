// 后端替身：账号相关接口（登录、短信验证码、注册、感兴趣类别、找回/修改密码、隐私协议）
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("Android.WangXiaoV2.Login", AccountApi::login);
        methods.put("Android.Users.SendSMS", AccountApi::sendSms);
        methods.put("Android.Auth.GetAuthKey", AccountApi::resetPasswordCode);
        methods.put("JiaoShiZiGeZhengApp.JiaoShiInfo.YanZhengMaIsTrue", AccountApi::checkSmsCode);
        methods.put("Android.Auth.Register", AccountApi::registerAccount);
        methods.put("JiaoShiZiGeZhengApp.JiaoShiInfo.SetUserLikeClass", AccountApi::setLikeClass);
        methods.put("Android.Auth.ChangePassword", AccountApi::resetPassword);
        methods.put("Android.Users.UpdateUserPwd", AccountApi::updatePassword);
        methods.put("Common.Users.GetIsAgreeApp", AccountApi::privacyState);
        methods.put("Common.Users.AgreementApp", AccountApi::agreePrivacy);
    }

    // ZYLoginBean
    static Map<String, Object> login(Call call, Store store) {
        String mobile = call.str("UserName");
        String password = call.str("Password");
        if (mobile.isEmpty() || password.isEmpty()) {
            return Reply.fail("请输入手机号和密码");
        }
        Account a = store.account(mobile);
        if (a == null || !password.equals(a.password)) {
            return Reply.fail("手机号或密码错误");
        }
        a.authKey = store.newAuthKey();

        List<Object> exams = new ArrayList<>();
        for (Map<String, Object> c : store.table("categories")) {
            exams.add(exam(c));
        }
        List<Object> liked = new ArrayList<>();
        Map<String, Object> c = store.category(a.likeClass);
        if (c != null) {
            liked.add(exam(c));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAgree", a.agreed ? "1" : "0");
        data.put("UserTableId", a.groupId);
        data.put("AuthKey", a.authKey);
        for (String k : new String[]{"SiteTypeValue", "SiteDownTypeValue", "SiteBoFangProtocol",
                "SiteBoFangValue", "SiteDownProtocol", "SiteDownValue", "CloseDown"}) {
            data.put(k, Store.withHost(store.setting(k, ""), call));
        }
        data.put("UserGroupId", a.groupId);
        data.put("ClassExamList", exams);
        data.put("ClassNameList", liked);
        Object expired = a.info.get("ExpireClass");
        data.put("ExpireClass", expired instanceof List ? expired : new ArrayList<>());
        return Reply.ok().with("ResultData", data);
    }

    private static Map<String, Object> exam(Map<String, Object> category) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ExamId", Json.str(category.get("ExamId")));
        m.put("ExamName", Json.str(category.get("ExamName")));
        return m;
    }

    // ZYRegisterBean；注册和重发验证码都走这里
    static Map<String, Object> sendSms(Call call, Store store) {
        String mobile = call.str("Mobile");
        if (!Store.isMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        store.sendSms(mobile);
        return Reply.ok().with("JiaoYanMa", "");
    }

    // ZYResetPasswordsBean；找回密码，只给已注册的号码发验证码
    static Map<String, Object> resetPasswordCode(Call call, Store store) {
        String mobile = call.str("UserName");
        if (!Store.isMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (store.account(mobile) == null) {
            return Reply.fail("该手机号尚未注册");
        }
        store.sendSms(mobile);
        return Reply.ok().with("JiaoYanMa", "");
    }

    // ZYPhoneCodeBean；只核对，验证码留给随后的注册或重设密码
    static Map<String, Object> checkSmsCode(Call call, Store store) {
        if (!store.smsMatches(call.str("UserName"), call.str("XiaoYanMa"))) {
            return Reply.fail("验证码错误");
        }
        return Reply.ok().with("JiaoYanMa", "");
    }

    // ZYSettingPassWordBean
    static Map<String, Object> registerAccount(Call call, Store store) {
        String mobile = call.str("UserName");
        String password = call.str("Password");
        String likeClass = call.str("LikeClass");
        if (!Store.isMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (store.account(mobile) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!store.smsMatches(mobile, call.str("XiaoYanMa"))) {
            return Reply.fail("验证码错误");
        }
        if (password.isEmpty()) {
            return Reply.fail("请输入密码");
        }
        if (!likeClass.isEmpty() && store.category(likeClass) == null) {
            return Reply.fail("没有这个考试类别");
        }
        store.smsCodes.remove(mobile);
        Account a = store.register(mobile, password, likeClass);
        a.info.put("QuDaoBao", call.str("QuDaoBao"));
        return Reply.ok().with("JiaoYanMa", "");
    }

    // ZYInterestClassBean；Mobile 为手机号时按号码找人（注册后），为 0 时按授权码找人（首页切换类别）
    static Map<String, Object> setLikeClass(Call call, Store store) {
        String mobile = call.str("Mobile");
        Account a;
        if (mobile.isEmpty() || "0".equals(mobile)) {
            a = store.authorized(call);
            if (a == null) {
                return Reply.loginExpired();
            }
        } else {
            a = store.account(mobile);
            if (a == null) {
                return Reply.fail("该手机号尚未注册");
            }
        }
        String classId = call.str("LickClassId");
        if (store.category(classId) == null) {
            return Reply.fail("请选择考试类别");
        }
        a.likeClass = classId;
        return Reply.ok().with("JiaoYanMa", "");
    }

    // ZYNewPassWordBean；找回密码的最后一步
    static Map<String, Object> resetPassword(Call call, Store store) {
        String mobile = call.str("UserName");
        String password = call.str("Password");
        Account a = store.account(mobile);
        if (a == null) {
            return Reply.fail("该手机号尚未注册");
        }
        if (!store.smsMatches(mobile, call.str("XiaoYanMa"))) {
            return Reply.fail("验证码错误");
        }
        if (password.isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        store.smsCodes.remove(mobile);
        a.password = password;
        return Reply.ok().with("JiaoYanMa", "");
    }

    // ZYChangePasswordBean；设置页里修改密码
    static Map<String, Object> updatePassword(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String newPwd = call.str("NewPwd");
        if (!call.str("OrginPwd").equals(a.password)) {
            return Reply.fail("原密码错误");
        }
        if (newPwd.isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        if (!newPwd.equals(call.str("ConfirmPwd"))) {
            return Reply.fail("两次输入的新密码不一致");
        }
        a.password = newPwd;
        return Reply.ok().with("JiaoYanMa", "");
    }

    // ZYPrivacyPolicyBean
    static Map<String, Object> privacyState(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAgree", a.agreed ? "1" : "0");
        data.put("AgreeUrl", Store.withHost(store.setting("AgreeUrl", ""), call));
        return Reply.ok().with("Data", data);
    }

    // ZYAgreePrivacyBean
    static Map<String, Object> agreePrivacy(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        a.agreed = true;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAgree", "1");
        return Reply.ok().with("Data", data);
    }
}
