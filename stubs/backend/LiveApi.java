// 后端替身：直播接口（专属直播日历、公开课列表、预约与取消、进入直播记人数、进入直播间记录）
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 种子 liveClasses：每节直播课 TableId、SubjectId、ZhuanShu（"1" 专属直播，只列给买了其套餐 PackageId 的人；"0" 公开课，
 * 回放课时不属于收费套餐）、StartInMinutes（开课时刻相对载入时刻的分钟数，负数为已开始）、Minutes（时长）、TypeLiveId
 * （"4" CC 直播，其余为 Gensee）、直播间参数（ZhiBoUrl，或 Domain/Num/Code/ServiceType）、回放课时（LessonId、LessonName、
 * TsTopUrl 等）、Viewers/Reserved（此前已有的观看、预约人数）。liveReservations：{UserGroupId, LiveClassId} 预约；
 * liveAttendance：{UserGroupId, LiveClassId} 进入过直播的人。
 */
final class LiveApi {

    /** 开课前这么多分钟内显示倒计时 */
    static final int COUNTDOWN_MINUTES = 60;

    private LiveApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("JiaoShiZiGeZhengApp.KeCheng.GetUserZhuanShuZhiBo", (call, store) -> list(call, store, "1"));
        methods.put("JiaoShiZiGeZhengApp.KeCheng.GetUserZhiBo", (call, store) -> list(call, store, "0"));
        methods.put("JingJiShiApi.KeChengV2.InsertYuYue", LiveApi::reserve);
        methods.put("JiaoShiZiGeZhengApp.KeCheng.DeleteYuYue", LiveApi::cancel);
        methods.put("JiaoShiZiGeZhengApp.KeCheng.ZhiBoYuYueBaoCun", LiveApi::enter);
        methods.put("Android.Product.LiveClassRecord", LiveApi::record);
    }

    // ZYZhiBoCalendarBean / ZYOpenClassBean；按开课时间排。PlayText：1 直播中、2 可预约、3 已预约、4 即将开始（倒计时）、5 已结束（回放）
    static Map<String, Object> list(Call call, Store store, String zhuanShu) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        if (!zhuanShu.equals(call.str("ZhuanShu"))) {
            return Reply.fail("ZhuanShu 应为 " + zhuanShu);
        }
        long now = System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : store.table("liveClasses")) {
            if (zhuanShu.equals(Json.str(c.get("ZhuanShu"))) && call.str("SubjectId").equals(Json.str(c.get("SubjectId")))
                    && ("0".equals(zhuanShu) || CourseApi.owns(store, a, Json.str(c.get("PackageId"))))) {
                rows.add(c);
            }
        }
        rows.sort((x, y) -> Long.compare(startAt(x), startAt(y)));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : rows) {
            String playText = playText(store, a, c, now);
            String id = Json.str(c.get("TableId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TableId", id);
            m.put("LiveClassName", Json.str(c.get("LiveClassName")));
            m.put("MiaoShu", Json.str(c.get("MiaoShu")));
            m.put("LaoShiName", Json.str(c.get("LaoShiName")));
            m.put("LaoShiUrl", Store.withHost(Json.str(c.get("LaoShiUrl")), call));
            m.put("StartTime", format("yyyy-MM-dd HH:mm", startAt(c)));
            m.put("EndTime", format("HH:mm", endAt(c)));
            m.put("PlayText", playText);
            m.put("IsShowRenShu", String.valueOf("1".equals(playText)
                    ? number(c.get("Viewers")) + count(store, "liveAttendance", id)
                    : number(c.get("Reserved")) + count(store, "liveReservations", id)));
            m.put("TypeLiveId", Json.str(c.get("TypeLiveId")));
            // 进直播间用的昵称：本人的昵称，没有则手机号
            m.put("UserName", Json.str(a.info.get("NickName")).isEmpty() ? a.mobile : Json.str(a.info.get("NickName")));
            for (String k : new String[]{"ZhiBoUrl", "Code", "Domain", "Num", "ServiceType", "LessonName",
                    "MidPath", "HighPath", "OnePointHalfPath", "TwoPath", "ShiChang"}) {
                m.put(k, Json.str(c.get(k)));
            }
            m.put("TsTopUrl", Store.withHost(Json.str(c.get("TsTopUrl")), call));
            m.put("ShiTingHost", Store.withHost(Json.str(c.get("ShiTingHost")), call));
            m.put("LessonId", number(c.get("LessonId")));
            data.add(m);
        }
        return Reply.ok().with("ResultData", data);
    }

    // ZYZhiBoApplyBean（Result、Message）；只能预约还没开始的课
    static Map<String, Object> reserve(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired().with("Message", "登录已失效，请重新登录");
        }
        Map<String, Object> c = liveClass(store, call.str("LiveClassId"));
        if (c == null) {
            return failure("没有这节直播课");
        }
        if (System.currentTimeMillis() >= startAt(c)) {
            return failure("直播已开始，无需预约");
        }
        if (reservation(store, a, c) != null) {
            return failure("您已预约过这节直播课");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("UserGroupId", a.groupId);
        r.put("LiveClassId", Json.str(c.get("TableId")));
        store.table("liveReservations").add(r);
        return Reply.ok().with("Message", "预约成功");
    }

    // ZYZhiBoCancel（Result、Message）
    static Map<String, Object> cancel(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired().with("Message", "登录已失效，请重新登录");
        }
        Map<String, Object> c = liveClass(store, call.str("LiveClassId"));
        Map<String, Object> r = c == null ? null : reservation(store, a, c);
        if (r == null) {
            return failure("您还没有预约这节直播课");
        }
        store.table("liveReservations").remove(r);
        return Reply.ok().with("Message", "已取消预约");
    }

    // ZYZhiBoPeopleNumBean；进入正在直播的课，记为观看人数（每人一次）
    static Map<String, Object> enter(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> c = liveClass(store, call.str("LiveClassId"));
        if (c == null) {
            return Reply.fail("没有这节直播课");
        }
        if (!"1".equals(playText(store, a, c, System.currentTimeMillis()))) {
            return Reply.fail("这节课现在不在直播");
        }
        attend(store, a, c);
        return Reply.ok();
    }

    // ZYZhiBo；进入直播间（LiveId 为课的 TableId）后的记录，交回这节课
    static Map<String, Object> record(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> c = liveClass(store, call.str("LiveId"));
        if (c == null) {
            return Reply.fail("没有这个直播间");
        }
        attend(store, a, c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TableId", Json.str(c.get("TableId")));
        m.put("LiveClassName", Json.str(c.get("LiveClassName")));
        m.put("StartTime", format("yyyy-MM-dd HH:mm", startAt(c)));
        m.put("EndTime", format("HH:mm", endAt(c)));
        m.put("PlayText", playText(store, a, c, System.currentTimeMillis()));
        List<Object> data = new ArrayList<>();
        data.add(m);
        return Reply.ok().with("ResultData", data);
    }

    private static String playText(Store store, Account a, Map<String, Object> c, long now) {
        if (now >= endAt(c)) {
            return "5";
        }
        if (now >= startAt(c)) {
            return "1";
        }
        if (startAt(c) - now <= COUNTDOWN_MINUTES * 60_000L) {
            return "4";
        }
        return reservation(store, a, c) != null ? "3" : "2";
    }

    // 开课时刻在第一次读到这节课时由 StartInMinutes 算出，之后不变（状态每次从种子重建）
    private static long startAt(Map<String, Object> c) {
        Object at = c.get("StartAt");
        if (at == null) {
            at = System.currentTimeMillis() / 60_000L * 60_000L + number(c.get("StartInMinutes")) * 60_000L;
            c.put("StartAt", at);
        }
        return (Long) at;
    }

    private static long endAt(Map<String, Object> c) {
        return startAt(c) + number(c.get("Minutes")) * 60_000L;
    }

    private static void attend(Store store, Account a, Map<String, Object> c) {
        String id = Json.str(c.get("TableId"));
        for (Map<String, Object> r : store.table("liveAttendance")) {
            if (a.groupId.equals(Json.str(r.get("UserGroupId"))) && id.equals(Json.str(r.get("LiveClassId")))) {
                return;
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("UserGroupId", a.groupId);
        r.put("LiveClassId", id);
        store.table("liveAttendance").add(r);
    }

    private static Map<String, Object> reservation(Store store, Account a, Map<String, Object> c) {
        String id = Json.str(c.get("TableId"));
        for (Map<String, Object> r : store.table("liveReservations")) {
            if (a.groupId.equals(Json.str(r.get("UserGroupId"))) && id.equals(Json.str(r.get("LiveClassId")))) {
                return r;
            }
        }
        return null;
    }

    private static int count(Store store, String table, String liveClassId) {
        int n = 0;
        for (Map<String, Object> r : store.table(table)) {
            if (liveClassId.equals(Json.str(r.get("LiveClassId")))) {
                n++;
            }
        }
        return n;
    }

    static Map<String, Object> liveClass(Store store, String id) {
        for (Map<String, Object> c : store.table("liveClasses")) {
            if (Json.str(c.get("TableId")).equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static Reply failure(String msg) {
        return Reply.fail(msg).with("Message", msg);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    private static int number(Object v) {
        try {
            return (int) Double.parseDouble(Json.str(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
