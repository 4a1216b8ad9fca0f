// 后端替身：消息中心接口（未读数、分页通知列表、标为已读）和通知详情页
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MessageApi {

    /** 列表里 Status 为 4 即已查看，其余为未查看 */
    static final int STATUS_READ = 4;
    static final int STATUS_UNREAD = 0;

    private static final Pattern PAGE = Pattern.compile("/notice/(\\d+)\\.html");

    private MessageApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("Android.WangXiaoV2.MessAgeCount", MessageApi::unreadCount);
        methods.put("Android.WangXiaoV2.GetAppNoticeList", MessageApi::noticeList);
        methods.put("Android.WangXiaoV2.GetInsertMessAge", MessageApi::markRead);
    }

    // 通知详情页：列表里每条的 Content 就是它的地址，点开后在 ZYGuangGaoActivity 里显示
    static void registerPages(Map<String, Resource> resources) {
        resources.put("/notice/", (path, store) -> {
            Matcher m = PAGE.matcher(path);
            Map<String, Object> n = m.matches() ? notice(store, m.group(1)) : null;
            if (n == null) {
                return null;
            }
            StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                    .append(Json.str(n.get("Title"))).append("</title></head><body><h3>")
                    .append(Json.str(n.get("Title"))).append("</h3><p>")
                    .append(Json.str(n.get("Time"))).append("</p>");
            for (String para : Json.str(n.get("Body")).split("\n")) {
                b.append("<p>").append(para).append("</p>");
            }
            return b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        });
    }

    // ZYMessAgeCountBean；ResultData 为本人未读通知数
    static Map<String, Object> unreadCount(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        int unread = 0;
        for (Map<String, Object> n : store.table("notices")) {
            if (!a.readNotices.contains(Json.str(n.get("TableId")))) {
                unread++;
            }
        }
        return Reply.ok().with("ResultData", unread);
    }

    // ZYMessageCenterBean；按时间新的在前，PageIndex 从 1 起
    static Map<String, Object> noticeList(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        int page = Math.max(1, number(call.str("PageIndex"), 1));
        int size = Math.max(1, number(call.str("PageSize"), 10));
        List<Map<String, Object>> all = new ArrayList<>(store.table("notices"));
        all.sort(Comparator.comparing((Map<String, Object> n) -> Json.str(n.get("Time"))).reversed());
        int totalPage = (all.size() + size - 1) / size;

        List<Object> news = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Map<String, Object> n = all.get(i);
            String id = Json.str(n.get("TableId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Subtitle", Json.str(n.get("Subtitle")));
            m.put("TableId", Integer.parseInt(id));
            m.put("Status", a.readNotices.contains(id) ? STATUS_READ : STATUS_UNREAD);
            m.put("Time", Json.str(n.get("Time")));
            m.put("Title", Json.str(n.get("Title")));
            m.put("Content", Store.withHost("http://{host}/notice/" + id + ".html", call));
            news.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("HaveNextPage", page < totalPage ? 1 : 0);
        data.put("PageIndex", page);
        data.put("TotalPage", totalPage);
        data.put("NewsList", news);
        return Reply.ok().with("ResultData", data);
    }

    // InsertMessAgeBean；点开一条通知即记为本人已读
    static Map<String, Object> markRead(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String id = call.str("TableId");
        if (notice(store, id) == null) {
            return Reply.fail("没有这条消息");
        }
        a.readNotices.add(id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", "已查看");
        data.put("statusint", STATUS_READ);
        return Reply.ok().with("ResultData", data);
    }

    private static Map<String, Object> notice(Store store, String id) {
        for (Map<String, Object> n : store.table("notices")) {
            if (Json.str(n.get("TableId")).equals(id)) {
                return n;
            }
        }
        return null;
    }

    private static int number(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
