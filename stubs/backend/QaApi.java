// 后端替身：课时答疑接口（智能答疑的提问、相关问题、有用/无用、答疑记录；向老师提问、我的提问、追问、评价老师的回答）和提问图片
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 种子 qaKnowledge：往期答疑 {QuestionId, Title, Keywords[], StudentName, Question, Teacher, Answer, Time}，智能答疑按
 * 关键词匹配。运行中的表：qaRecords 每人每课时的智能答疑记录（种子可带），
 * qaTeacherQuestions 向老师的提问 {QuestionId, UserGroupId, LessonId, ClassId, Content, Time, Images[], Thread[]}，
 * Thread 里是老师回答（People "2"，Star 评分）与本人追问（People "1"）；qaImages 上传的图片。
 */
final class QaApi {

    private static final Pattern IMAGE = Pattern.compile("/qa/(\\d+)\\.jpg");
    private static final int MAX_IMAGES = 3;
    /** 没匹配到往期答疑时机器人的回答 */
    private static final String NO_MATCH = "没有找到相关的答疑，可以点“问老师”直接向老师提问。";

    private QaApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("AppQuestionOnline.QuestionOnlineAPI.GetuUserSex", QaApi::userSex);
        methods.put("AppQuestionOnline.QuestionOnlineAPI.AddZhiNengQuestionOnline", QaApi::askBot);
        methods.put("AppQuestionOnline.QuestionOnlineAPI.ZhiNengQuestionOnlineDetails", QaApi::botDetail);
        methods.put("AppQuestionOnline.QuestionOnlineAPI.UpdateYouYongWuYong", QaApi::vote);
        methods.put("AppQuestionOnline.QuestionOnlineAPI.GetZhiNengQuestionOnlineRecordList", QaApi::botRecords);
        methods.put("AppQuestionOnline.QuestionOnlineAPI.AddZhiJieTiWen", QaApi::askTeacher);
        methods.put("AppQuestionOnline.QuestionOnlineAPI.GetMyQuestionOnlineList", QaApi::myQuestions);
        methods.put("AppQuestionOnline.QuestionOnlineAPI.MyQuestionOnlineZhuiWen", QaApi::followUp);
        methods.put("AppQuestionOnline.QuestionOnlineAPI.EditPingJiaStar", QaApi::rate);
    }

    // 提问时上传的图片 /qa/序号.jpg
    static void registerPages(Map<String, Resource> resources) {
        resources.put("/qa/", (path, store) -> {
            Matcher m = IMAGE.matcher(path);
            if (!m.matches()) {
                return null;
            }
            for (Map<String, Object> img : store.table("qaImages")) {
                if (m.group(1).equals(Json.str(img.get("Id")))) {
                    return (byte[]) img.get("Bytes");
                }
            }
            return null;
        });
    }

    // ZYQuestionAnsterBeen；App_Sex 为 "男"、"女" 或 ""（个人资料里 Sex 0 男、1 女）
    static Map<String, Object> userSex(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String sex = a.info.containsKey("Sex") ? Json.str(a.info.get("Sex")) : "";
        if (!a.info.containsKey("Sex")) {
            for (Map<String, Object> p : store.table("profiles")) {
                if (a.groupId.equals(Json.str(p.get("UserGroupId")))) {
                    sex = Json.str(p.get("Sex"));
                }
            }
        }
        return Reply.ok().with("App_Sex", "0".equals(sex) ? "男" : "1".equals(sex) ? "女" : "");
    }

    // ZYQuestionAnsterBeen；记下提问，按关键词命中数找往期答疑：有则 App_TypeId "2" 与相关问题列表，无则 "0" 与提示
    static Map<String, Object> askBot(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String content = call.str("Content").trim();
        if (content.isEmpty()) {
            return Reply.fail("请输入问题");
        }
        Map<String, Object> asked = record(store, a, call, "");
        asked.put("App_JiQiorPeple", "1");
        asked.put("App_JsonContent", content);
        asked.put("App_UserName", a.mobile);

        List<Map<String, Object>> matched = new ArrayList<>();
        List<Integer> hits = new ArrayList<>();
        for (Map<String, Object> k : store.table("qaKnowledge")) {
            int n = 0;
            for (Object word : list(k.get("Keywords"))) {
                if (!Json.str(word).isEmpty() && content.toLowerCase(Locale.ROOT).contains(Json.str(word).toLowerCase(Locale.ROOT))) {
                    n++;
                }
            }
            if (n > 0) {
                int at = 0;
                while (at < hits.size() && hits.get(at) >= n) {
                    at++;
                }
                hits.add(at, n);
                matched.add(at, k);
            }
        }
        Map<String, Object> reply = record(store, a, call, matched.isEmpty() ? "0" : "2");
        reply.put("App_JiQiorPeple", "0");
        List<Object> related = new ArrayList<>();
        for (Map<String, Object> k : matched) {
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("App_QuestionId", Json.str(k.get("QuestionId")));
            q.put("App_ReplayContent", Json.str(k.get("Title")));
            related.add(q);
        }
        reply.put("App_PiPeiList", related);
        reply.put("App_JsonContent", matched.isEmpty() ? NO_MATCH : "");
        return withRecord(Reply.ok(), reply);
    }

    // ZYQuestionAnsterBeen；点开相关问题：App_TypeId "3"，App_PiPeiList 为当时学员的提问与老师的回答，可评有用/无用
    static Map<String, Object> botDetail(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> k = find(store.table("qaKnowledge"), "QuestionId", call.str("QuestionID"));
        if (k == null) {
            return Reply.fail("没有这个问题");
        }
        Map<String, Object> r = record(store, a, call, "3");
        r.put("App_JiQiorPeple", "0");
        r.put("App_QuestionId", Json.str(k.get("QuestionId")));
        r.put("App_YouYongWuYong", "0");
        r.put("App_JsonContent", "");
        List<Object> pair = new ArrayList<>();
        pair.add(entry(k.get("QuestionId") + "-q", "1", k.get("StudentName"), k.get("Question"), k.get("Time")));
        pair.add(entry(k.get("QuestionId") + "-a", "2", k.get("Teacher"), k.get("Answer"), k.get("Time")));
        r.put("App_PiPeiList", pair);
        return withRecord(Reply.ok(), r);
    }

    // ZYQuestionAnsterBeen；tableId 为往期答疑记录的 App_RecordTableId，type youyong / wuyong，每条只评一次
    static Map<String, Object> vote(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String type = call.str("type");
        if (!"youyong".equals(type) && !"wuyong".equals(type)) {
            return Reply.fail("type 应为 youyong 或 wuyong");
        }
        Map<String, Object> r = null;
        for (Map<String, Object> row : store.table("qaRecords")) {
            if (a.groupId.equals(Json.str(row.get("UserGroupId"))) && "3".equals(Json.str(row.get("App_TypeId")))
                    && call.str("tableId").equals(Json.str(row.get("App_RecordTableId")))) {
                r = row;
            }
        }
        if (r == null) {
            return Reply.fail("没有这条答疑记录");
        }
        if (!"0".equals(Json.str(r.get("App_YouYongWuYong")))) {
            return Reply.fail("已经评价过了");
        }
        r.put("App_YouYongWuYong", "youyong".equals(type) ? "1" : "2");
        return Reply.ok().with("App_RecordTableId", Json.str(r.get("App_RecordTableId")))
                .with("App_YouYongWuYong", r.get("App_YouYongWuYong"));
    }

    // ZYQuestionAnsterListBeen；本人在这个课时、班级下的智能答疑记录，按时间先后
    static Map<String, Object> botRecords(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> row : store.table("qaRecords")) {
            if (a.groupId.equals(Json.str(row.get("UserGroupId"))) && call.str("LessonId").equals(Json.str(row.get("LessonId")))
                    && call.str("ClassId").equals(Json.str(row.get("ClassId")))) {
                data.add(bean(row));
            }
        }
        return Reply.ok().with("Data", data);
    }

    // ZYQuestionAnsterBeen；multipart，req 带 Content、LessonId、ClassId、ImgCount，图片为 ImageList_1..N（Base64）
    static Map<String, Object> askTeacher(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String content = call.str("Content").trim();
        if (content.isEmpty()) {
            return Reply.fail("请输入问题");
        }
        List<Object> images = new ArrayList<>();
        String error = saveImages(call, store, images);
        if (error != null) {
            return Reply.fail(error);
        }
        List<Map<String, Object>> all = store.table("qaTeacherQuestions");
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("QuestionId", String.valueOf(nextId(all, "QuestionId", 8001)));
        q.put("UserGroupId", a.groupId);
        q.put("LessonId", call.str("LessonId"));
        q.put("ClassId", call.str("ClassId"));
        q.put("LessonName", call.str("LessonName"));
        q.put("Content", content);
        q.put("Time", now());
        q.put("Images", images);
        q.put("Thread", new ArrayList<>());
        all.add(q);
        return Reply.ok().with("App_QuestionId", q.get("QuestionId"));
    }

    // ZYQuestionAnsterListBeen；本人在这个课时下问老师的问题，新的在前，App_PiPeiList 为老师回答与追问
    static Map<String, Object> myQuestions(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> q : store.table("qaTeacherQuestions")) {
            if (!a.groupId.equals(Json.str(q.get("UserGroupId"))) || !call.str("LessonId").equals(Json.str(q.get("LessonId")))) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("App_QuestionId", Json.str(q.get("QuestionId")));
            m.put("App_JsonContent", Json.str(q.get("Content")));
            m.put("App_CreateTime", Json.str(q.get("Time")));
            m.put("App_UserName", a.mobile);
            m.put("App_ImgList", urls(list(q.get("Images")), call));
            List<Object> thread = new ArrayList<>();
            int followUps = 0;
            String lastTeacherId = "0";
            for (Object o : list(q.get("Thread"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> t = (Map<String, Object>) o;
                boolean teacher = "2".equals(Json.str(t.get("People")));
                Map<String, Object> e = entry(t.get("Id"), teacher ? "2" : "1",
                        teacher ? t.get("Teacher") : a.mobile, t.get("Content"), t.get("Time"));
                e.put("App_ImgList", urls(list(t.get("Images")), call));
                e.put("App_QuesStar", Json.str(t.get("Star")).isEmpty() ? "0" : Json.str(t.get("Star")));
                e.put("App_IsZhuiWen", teacher ? "0" : "1");
                e.put("App_ZhuiWengThis", teacher ? "" : "追问");
                // 老师的回答：未评价 "2" 可评价，已评价 "1"；本人追问 "0"
                e.put("App_PingJiaStatus", !teacher ? "0" : "0".equals(e.get("App_QuesStar")) ? "2" : "1");
                if (teacher) {
                    lastTeacherId = "2".equals(e.get("App_PingJiaStatus")) ? Json.str(t.get("Id")) : "0";
                } else {
                    followUps++;
                }
                thread.add(e);
            }
            m.put("App_ZhuiWenCount", String.valueOf(followUps));
            m.put("App_LastTeacherQuestionId", lastTeacherId);
            m.put("App_PiPeiList", thread);
            data.add(0, m);
        }
        return Reply.ok().with("Data", data);
    }

    // ZYQuestionAnsterBeen；multipart，QuestionID 为本人的提问，老师回答过才能追问
    static Map<String, Object> followUp(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> q = find(store.table("qaTeacherQuestions"), "QuestionId", call.str("QuestionID"));
        if (q == null || !a.groupId.equals(Json.str(q.get("UserGroupId")))) {
            return Reply.fail("没有这个提问");
        }
        String content = call.str("Content").trim();
        if (content.isEmpty()) {
            return Reply.fail("请输入追问内容");
        }
        boolean answered = false;
        for (Object o : list(q.get("Thread"))) {
            answered |= "2".equals(Json.str(((Map<?, ?>) o).get("People")));
        }
        if (!answered) {
            return Reply.fail("老师还没有回答，暂不能追问");
        }
        List<Object> images = new ArrayList<>();
        String error = saveImages(call, store, images);
        if (error != null) {
            return Reply.fail(error);
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("Id", q.get("QuestionId") + "-" + (list(q.get("Thread")).size() + 1));
        t.put("People", "1");
        t.put("Content", content);
        t.put("Time", now());
        t.put("Images", images);
        thread(q).add(t);
        return Reply.ok().with("App_QuestionId", Json.str(q.get("QuestionId")));
    }

    // ZYQuestionAnsterBeen；QuestionID 为老师某条回答的 id，StarCount 1～5，每条只评一次
    static Map<String, Object> rate(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        int star;
        try {
            star = Integer.parseInt(call.str("StarCount").trim());
        } catch (NumberFormatException e) {
            star = 0;
        }
        if (star < 1 || star > 5) {
            return Reply.fail("请选择 1～5 颗星");
        }
        for (Map<String, Object> q : store.table("qaTeacherQuestions")) {
            if (!a.groupId.equals(Json.str(q.get("UserGroupId")))) {
                continue;
            }
            for (Map<String, Object> t : thread(q)) {
                if ("2".equals(Json.str(t.get("People"))) && call.str("QuestionID").equals(Json.str(t.get("Id")))) {
                    if (!Json.str(t.get("Star")).isEmpty() && !"0".equals(Json.str(t.get("Star")))) {
                        return Reply.fail("这条回答已经评价过了");
                    }
                    t.put("Star", String.valueOf(star));
                    return Reply.ok().with("App_QuesStar", String.valueOf(star));
                }
            }
        }
        return Reply.fail("没有这条回答");
    }

    // 一条智能答疑记录，App_RecordTableId 递增
    private static Map<String, Object> record(Store store, Account a, Call call, String typeId) {
        List<Map<String, Object>> all = store.table("qaRecords");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("UserGroupId", a.groupId);
        r.put("LessonId", call.str("LessonId"));
        r.put("ClassId", call.str("ClassId"));
        r.put("App_RecordTableId", String.valueOf(nextId(all, "App_RecordTableId", 1)));
        r.put("App_TypeId", typeId);
        r.put("App_CreateTime", now());
        all.add(r);
        return r;
    }

    private static Reply withRecord(Reply reply, Map<String, Object> row) {
        reply.putAll(bean(row));
        return reply;
    }

    // 记录里 App_ 开头的字段即 ZYQuestionAnsterBeen 的字段
    private static Map<String, Object> bean(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            if (e.getKey().startsWith("App_")) {
                m.put(e.getKey(), e.getValue());
            }
        }
        return m;
    }

    // ZYQuestionAnsterABeen；people：1 学员、2 老师
    private static Map<String, Object> entry(Object id, String people, Object name, Object content, Object time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("App_QuestionId", Json.str(id));
        m.put("App_JiQiorPeple", people);
        m.put("App_UserName", Json.str(name));
        m.put("App_ReplayContent", Json.str(content));
        m.put("App_CreateTime", Json.str(time));
        m.put("App_ImgList", new ArrayList<>());
        return m;
    }

    // ImageList_1..ImgCount，每张 Base64；存好后把地址路径放进 out，出错返回原因
    private static String saveImages(Call call, Store store, List<Object> out) {
        int count;
        try {
            count = Integer.parseInt(call.str("ImgCount").trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 0 || count > MAX_IMAGES) {
            return "最多上传" + MAX_IMAGES + "张图片";
        }
        List<Map<String, Object>> images = store.table("qaImages");
        for (int i = 1; i <= count; i++) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(call.param("ImageList_" + i));
            } catch (IllegalArgumentException e) {
                return "第" + i + "张图片无法识别";
            }
            if (bytes.length == 0) {
                return "缺少第" + i + "张图片";
            }
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("Id", String.valueOf(nextId(images, "Id", 1)));
            img.put("Bytes", bytes);
            images.add(img);
            out.add("/qa/" + img.get("Id") + ".jpg");
        }
        return null;
    }

    private static List<Object> urls(List<?> paths, Call call) {
        List<Object> out = new ArrayList<>();
        for (Object p : paths) {
            out.add(Store.withHost("http://{host}" + Json.str(p), call));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> thread(Map<String, Object> q) {
        Object t = q.get("Thread");
        if (!(t instanceof List)) {
            t = new ArrayList<>();
            q.put("Thread", t);
        }
        return (List<Map<String, Object>>) t;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> r : rows) {
            if (Json.str(r.get(key)).equals(value)) {
                return r;
            }
        }
        return null;
    }

    private static long nextId(List<Map<String, Object>> rows, String key, long first) {
        long next = first;
        for (Map<String, Object> r : rows) {
            try {
                next = Math.max(next, Long.parseLong(Json.str(r.get(key))) + 1);
            } catch (NumberFormatException e) {
                // 非数字的 id 不参与
            }
        }
        return next;
    }

    private static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : new ArrayList<>();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
