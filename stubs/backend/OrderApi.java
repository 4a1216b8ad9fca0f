// 后端替身：订单与支付接口（下单、我的订单、取消、支付前检查、支付宝订单串、微信支付参数、订单状态、继续学习）
package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 订单在种子 "orders" 表里，一行一单：OrderId、UserGroupId、PackageId、ClassName、FengMianTu、Cash、
 * State（0 待支付、1 已支付、2 已取消）、PayType（0 未支付、1 支付宝、2 微信）、Time（下单时间 yyyy-MM-dd HH:mm:ss）。
 * 待支付超过 30 分钟的订单过期，按已取消算。只有真实的支付通知才会把订单改为已支付，替身里没有这条路。
 */
final class OrderApi {

    static final int UNPAID = 0;
    static final int PAID = 1;
    static final int CANCELLED = 2;

    /** 待支付订单的有效期，与“我的订单”页的倒计时一致 */
    static final Duration PAY_WINDOW = Duration.ofMinutes(30);

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** 支付宝应用私钥：每次启动新生成，只用来给订单串签名 */
    private static KeyPair alipayKey;

    private OrderApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("JingJiShiApi.KeChengV2.CreateOrderInfo", OrderApi::createOrder);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.GetUserOrderListV2", OrderApi::orderList);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.OrderUpdate", OrderApi::cancelOrder);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.OrderCheck", OrderApi::checkOrder);
        methods.put("JingJiShiApi.UserInfoApiV2.GetAliPayKeyString", OrderApi::aliPayOrderString);
        methods.put("Android.Users.GetWeiXinParam", OrderApi::weiXinParams);
        methods.put("JingJiShiApi.UserInfoApiV2.GetOrderState", OrderApi::orderState);
        methods.put("JiaoShiZiGeZhengApp.KeCheng.GetXueXiKeCheng", OrderApi::lastLesson);
    }

    // CreateOrderId；同一套餐已有未过期的待支付订单时不再下单，IsYiCunZai 为 "1"
    static Map<String, Object> createOrder(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        expire(store);
        String packageId = call.str("PackageId");
        Map<String, Object> p = CourseApi.pkg(store, packageId);
        if (p == null) {
            return Reply.fail("没有这个套餐").with("OrderId", "").with("IsYiCunZai", "0");
        }
        double price = Double.parseDouble(Json.str(p.get("PackagePrice")));
        if (price <= 0) {
            return Reply.fail("免费套餐无需下单").with("OrderId", "").with("IsYiCunZai", "0");
        }
        for (Map<String, Object> o : orders(store, a)) {
            if (!packageId.equals(Json.str(o.get("PackageId")))) {
                continue;
            }
            if (state(o) == PAID) {
                return Reply.fail("您已购买该套餐").with("OrderId", "").with("IsYiCunZai", "0");
            }
            if (state(o) == UNPAID) {
                return Reply.ok().with("OrderId", "").with("IsYiCunZai", "1");
            }
        }
        long id = 100001;
        for (Map<String, Object> o : store.table("orders")) {
            id = Math.max(id, Long.parseLong(Json.str(o.get("OrderId"))) + 1);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("OrderId", String.valueOf(id));
        o.put("UserGroupId", a.groupId);
        o.put("PackageId", packageId);
        o.put("ClassName", Json.str(p.get("PackageName")));
        o.put("FengMianTu", Json.str(p.get("TaoCanFengMianTu")));
        o.put("Cash", String.format("%.2f", price));
        o.put("State", UNPAID);
        o.put("PayType", 0);
        o.put("Time", LocalDateTime.now().format(TIME));
        store.table("orders").add(o);
        return Reply.ok().with("OrderId", String.valueOf(id)).with("IsYiCunZai", "0");
    }

    // ZYMyOrderBean；state 为 1 列出本人全部订单（“我的订单”页），其余值只列该状态的订单；新的在前
    static Map<String, Object> orderList(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        expire(store);
        String wanted = call.str("state");
        List<Map<String, Object>> mine = orders(store, a);
        mine.sort(Comparator.comparing((Map<String, Object> o) -> Json.str(o.get("Time"))).reversed());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : mine) {
            if (!"1".equals(wanted) && !wanted.equals(String.valueOf(state(o)))) {
                continue;
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("ClassName", Json.str(o.get("ClassName")));
            c.put("PackageId", Json.str(o.get("PackageId")));
            c.put("FengMianTu", Store.withHost(Json.str(o.get("FengMianTu")), call));
            List<Object> classes = new ArrayList<>();
            classes.add(c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderId", Json.str(o.get("OrderId")));
            m.put("IsHide", "0");
            m.put("State", state(o));
            m.put("PayType", Integer.parseInt(Json.str(o.get("PayType")).isEmpty() ? "0" : Json.str(o.get("PayType"))));
            m.put("Cash", Json.str(o.get("Cash")));
            m.put("IsKeChengKa", "0");
            m.put("IsTuanBao", "0");
            m.put("IsShowCash", "1");
            m.put("Time", Json.str(o.get("Time")));
            m.put("OrderClass", classes);
            list.add(m);
        }
        return Reply.ok().with("OrderList", list);
    }

    // ZYCancelOrderBean；只有待支付的订单能取消
    static Map<String, Object> cancelOrder(Call call, Store store) {
        Map<String, Object> o = payable(call, store);
        if (o instanceof Reply) {
            return o;
        }
        o.put("State", CANCELLED);
        return Reply.ok().with("Message", "订单已取消");
    }

    // ZYPastDueOrderBean；支付前检查：未过期的待支付订单 Result 为 "true"
    static Map<String, Object> checkOrder(Call call, Store store) {
        Map<String, Object> o = payable(call, store);
        if (o instanceof Reply) {
            return o;
        }
        return Reply.ok().with("Message", "");
    }

    // ZYAliPay；Data.OrderString 为 base64 编码的支付宝 app 支付订单串（按订单金额、名称和剩余有效期生成，RSA2 签名）
    static Map<String, Object> aliPayOrderString(Call call, Store store) {
        Map<String, Object> o = payable(call, store);
        if (o instanceof Reply) {
            return o;
        }
        Map<String, Object> merchant = merchant(store, "alipay");
        long minutes = Math.max(1, remaining(o).toMinutes());
        String biz = "{\"out_trade_no\":\"" + Json.str(o.get("OrderId")) + "\",\"total_amount\":\"" + Json.str(o.get("Cash"))
                + "\",\"subject\":\"" + Json.str(o.get("ClassName")).replace("\"", "") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\""
                + ",\"timeout_express\":\"" + minutes + "m\"}";
        Map<String, String> fields = new TreeMap<>();
        fields.put("app_id", Json.str(merchant.get("AppId")));
        fields.put("biz_content", biz);
        fields.put("charset", "utf-8");
        fields.put("format", "json");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("notify_url", Store.withHost(Json.str(merchant.get("NotifyUrl")), call));
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", LocalDateTime.now().format(TIME));
        fields.put("version", "1.0");
        StringBuilder signed = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        encoded.append("&sign=").append(encode(sign(signed.toString())));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("OrderString", Base64.getEncoder().encodeToString(encoded.toString().getBytes(StandardCharsets.UTF_8)));
        return Reply.ok().with("Message", "").with("Data", data);
    }

    // ZYWeiXinPayParms；商户号、密钥取自种子 "merchants"，WxOrderId 为这次统一下单用的商户订单号
    static Map<String, Object> weiXinParams(Call call, Store store) {
        Map<String, Object> o = payable(call, store);
        if (o instanceof Reply) {
            return o;
        }
        Map<String, Object> merchant = merchant(store, "weixin");
        return Reply.ok()
                .with("AppID", Json.str(merchant.get("AppId")))
                .with("MchID", Json.str(merchant.get("MchId")))
                .with("ApiKey", Json.str(merchant.get("ApiKey")))
                .with("notify_url", Store.withHost(Json.str(merchant.get("NotifyUrl")), call))
                .with("WeiXinZhiFuYuMing", Store.withHost("http://{host}", call))
                .with("WxOrderId", Json.str(o.get("OrderId")) + "-" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
    }

    // ZYGetOrderState；Data.State 为 "True" 即已支付
    static Map<String, Object> orderState(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        expire(store);
        Map<String, Object> o = order(store, a, call.str("OrderId"));
        if (o == null) {
            return Reply.fail("没有这个订单");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("State", state(o) == PAID ? "True" : "False");
        return Reply.ok().with("Data", data);
    }

    // ZYOrderLastHearBean；已购套餐里本人最近听过的一课，没听过则 LessonId 为 0
    static Map<String, Object> lastLesson(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String packageId = call.str("PackageId");
        if (!CourseApi.owns(store, a, packageId)) {
            return Reply.fail("请先购买该套餐");
        }
        Map<String, Object> lesson = new LinkedHashMap<>();
        lesson.put("LessonId", 0);
        Map<String, Object> heard = lastHeard(store, a, CourseApi.pkg(store, packageId));
        if (heard != null) {
            lesson.putAll(heard);
        }
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("LessonObj", lesson);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TopInfo", top);
        return Reply.ok().with("ResultData", data);
    }

    /** 本人的一个未过期的待支付订单；否则返回失败应答 */
    private static Map<String, Object> payable(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        expire(store);
        Map<String, Object> o = order(store, a, call.str("OrderId"));
        String msg = o == null ? "没有这个订单"
                : state(o) == PAID ? "该订单已支付"
                : state(o) == CANCELLED ? (Boolean.TRUE.equals(o.get("PastDue")) ? "订单已过期，请重新下单" : "订单已取消")
                : null;
        return msg == null ? o : Reply.fail(msg).with("Message", msg);
    }

    /** 待支付超过有效期的订单改为已取消，并记下是过期 */
    static void expire(Store store) {
        for (Map<String, Object> o : store.table("orders")) {
            if (state(o) == UNPAID && remaining(o).isNegative()) {
                o.put("State", CANCELLED);
                o.put("PastDue", true);
            }
        }
    }

    private static Duration remaining(Map<String, Object> o) {
        LocalDateTime time = LocalDateTime.parse(Json.str(o.get("Time")), TIME);
        return Duration.between(LocalDateTime.now(), time.plus(PAY_WINDOW));
    }

    static int state(Map<String, Object> o) {
        return Integer.parseInt(Json.str(o.get("State")));
    }

    static List<Map<String, Object>> orders(Store store, Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : store.table("orders")) {
            if (a.groupId.equals(Json.str(o.get("UserGroupId")))) {
                out.add(o);
            }
        }
        return out;
    }

    private static Map<String, Object> order(Store store, Account a, String orderId) {
        for (Map<String, Object> o : orders(store, a)) {
            if (Json.str(o.get("OrderId")).equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, Object> merchant(Store store, String channel) {
        for (Map<String, Object> m : store.table("merchants")) {
            if (channel.equals(Json.str(m.get("Channel")))) {
                return m;
            }
        }
        throw new IllegalStateException("种子里没有 " + channel + " 商户");
    }

    /** 套餐里本人最近听过的课：播放心跳记下的 playRecords（见 LessonApi）里最新的一条，课时字段与学习中心的相同（LessonApi.lessonRow） */
    private static Map<String, Object> lastHeard(Store store, Account a, Map<String, Object> p) {
        Map<String, Object> last = null;
        Map<String, Object> lesson = null;
        for (Map<String, Object> r : store.table("playRecords")) {
            Map<String, Object> l = CourseApi.lesson(store, Json.str(r.get("LessonId")));
            if (a.groupId.equals(Json.str(r.get("UserGroupId"))) && l != null && l.get("package") == p
                    && (last == null || Json.str(r.get("Time")).compareTo(Json.str(last.get("Time"))) >= 0)) {
                last = r;
                lesson = l;
            }
        }
        return last == null ? null : LessonApi.lessonRow(store, a, lesson);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * The key pair is made on the first call and its public half is never given out. Real Alipay
     * checks the RSA2 sign of an app-pay order string against the public key registered for the
     * app_id, so it would not accept a sign made with this key.
     */
    private static synchronized String sign(String content) {
        try {
            if (alipayKey == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                alipayKey = g.generateKeyPair();
            }
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(alipayKey.getPrivate());
            s.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(s.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
