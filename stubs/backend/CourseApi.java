// 后端替身：课程接口（套餐列表、目录、学员评价、免费报名、评价课程、课时收藏与收藏列表）
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 种子：packages（套餐 → Classes 班型 → Lessons 课时）、packageReviews、coursePurchases（报名的零元套餐）、
 * lessonFavorites（收藏的课时）、courseRoots（列表接口的总类 id，下含全部套餐）。
 * 付费套餐的下单在 OrderApi，订单在 orders 表（PackageId、UserGroupId、State 1 为已支付）。
 */
final class CourseApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CourseApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("JiaoShiZiGeZhengApp.KeCheng.JZKeChengAll", CourseApi::packageList);
        methods.put("JiaoShiZiGeZhengApp.KeCheng.GetKeChengMuLuList", CourseApi::catalog);
        methods.put("JiaoShiZiGeZhengApp.KeCheng.GetTaoCanPingJiaList", CourseApi::reviews);
        methods.put("JingJiShiApi.KeChengV2.InsertLingYuanTaoCan", CourseApi::enrollFree);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.ClassEvaluate", CourseApi::evaluate);
        methods.put("JiaoShiZiGeZhengApp.KeCheng.ShiTiShouCang", CourseApi::collectLesson);
        methods.put("Android.WangXiao.ShiTiShouCangDelete", CourseApi::uncollectLesson);
        methods.put("JiaoShiZiGeZhengApp.KeCheng.GetShouCangTitle", CourseApi::favoriteExams);
        methods.put("JiaoShiZiGeZhengApp.KeCheng.GetKeChengList", CourseApi::classTypes);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.GetKeChengShouCangList", CourseApi::favoriteLessons);
    }

    // ZYClassBean；ExamID 为总类时列全部套餐，为考试类别时列该类别的套餐；PageIndex 从 1 起
    static Map<String, Object> packageList(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String examId = call.str("ExamID");
        boolean root = false;
        for (Map<String, Object> r : store.table("courseRoots")) {
            root |= examId.equals(Json.str(r.get("ExamID")));
        }
        if (!root && store.category(examId) == null) {
            return Reply.fail("没有这个考试类别");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : packages(store)) {
            if (root || examId.equals(Json.str(p.get("ExamId")))) {
                all.add(p);
            }
        }
        int page = Math.max(1, number(call.str("PageIndex"), 1));
        int size = Math.max(1, number(call.str("PageSize"), 10));
        int totalPages = (all.size() + size - 1) / size;
        int next = page < totalPages ? 1 : 0;

        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(packageRow(all.get(i), a, store, call));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("haveNextPage", next);
        if (!rows.isEmpty()) {
            data.put("API_KeChengAllList", rows);
        }
        List<Object> list = new ArrayList<>();
        list.add(data);
        return Reply.ok().with("haveNextPage", next).with("PageIndex", page).with("PageSize", size)
                .with("totalPages", totalPages).with("totalRecords", all.size()).with("Data", list);
    }

    private static Map<String, Object> packageRow(Map<String, Object> p, Account a, Store store, Call call) {
        String id = Json.str(p.get("PackageId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PackageId", id);
        m.put("PackageName", Json.str(p.get("PackageName")));
        m.put("PackageTypeName", Json.str(p.get("PackageTypeName")));
        m.put("PackageOrder", number(Json.str(p.get("PackageOrder")), 0));
        Map<String, Object> category = store.category(Json.str(p.get("ExamId")));
        m.put("SubjectName", category == null ? "" : Json.str(category.get("ExamName")));
        m.put("PackagePrice", price(p));
        m.put("OriginalPrice", Double.parseDouble(Json.str(p.get("OriginalPrice"))));
        m.put("Num", String.valueOf(lessons(p).size()));
        m.put("GouMaiCount", String.valueOf(number(Json.str(p.get("GouMaiCount")), 0) + buyers(store, id)));
        m.put("IsGouMai", owns(store, a, id) ? 1 : 0);
        List<Map<String, Object>> teachers = Store.rows(p, "Teachers");
        String[] nth = {"One", "Two", "Three", "Four"};
        List<String> names = new ArrayList<>();
        for (int i = 0; i < teachers.size() && i < nth.length; i++) {
            m.put("PackageTeacher" + nth[i], Json.str(teachers.get(i).get("Name")));
            m.put("TeacherImage" + nth[i], Store.withHost(Json.str(teachers.get(i).get("Image")), call));
            names.add(Json.str(teachers.get(i).get("Name")));
        }
        m.put("PackageLaoShi", String.join("、", names));
        for (String k : new String[]{"TaoCanBiaoQian", "TaoCanMiaoShu", "SuoKeMiaoShu"}) {
            m.put(k, Json.str(p.get(k)));
        }
        for (String k : new String[]{"TaoCanFengMianTu", "TaoCanShiTingURL", "KeChengJieShao", "MingShiJieShao"}) {
            m.put(k, Store.withHost(Json.str(p.get(k)), call));
        }
        m.put("DianShangURL", Json.str(p.get("DianShangURL")));
        List<Object> maiDian = new ArrayList<>();
        if (p.get("TaoCanMaiDian") instanceof List) {
            for (Object o : (List<?>) p.get("TaoCanMaiDian")) {
                maiDian.add(Map.of("TaoCanMaiDian", Json.str(o)));
            }
        }
        m.put("TaoCanMaiDian", maiDian);
        List<Object> muLu = new ArrayList<>();
        for (Map<String, Object> c : Store.rows(p, "Classes")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ClassTypeName", Json.str(c.get("ClassTypeName")));
            row.put("ClassKeShi", String.valueOf(Store.rows(c, "Lessons").size()));
            muLu.add(row);
        }
        m.put("API_KeChengMuLu", muLu);
        return m;
    }

    // ZYClassCatalogBean；套餐的班型与课时名
    static Map<String, Object> catalog(Call call, Store store) {
        if (store.authorized(call) == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> p = pkg(store, call.str("PackageId"));
        if (p == null) {
            return Reply.fail("没有这个课程");
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : Store.rows(p, "Classes")) {
            List<Object> names = new ArrayList<>();
            for (Map<String, Object> l : Store.rows(c, "Lessons")) {
                names.add(Map.of("LessonName", Json.str(l.get("LessonName"))));
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ClassTypeName", Json.str(c.get("ClassTypeName")));
            row.put("ClassKeShi", names.size());
            row.put("LessonList", names);
            data.add(row);
        }
        return Reply.ok().with("ResultData", data);
    }

    // ZYStudentEvaluateBean；新的在前，PageIndex 从 1 起；没有评价时不带 LessonList
    static Map<String, Object> reviews(Call call, Store store) {
        if (store.authorized(call) == null) {
            return Reply.loginExpired();
        }
        String id = call.str("PackageId");
        if (pkg(store, id) == null) {
            return Reply.fail("没有这个课程");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> r : store.table("packageReviews")) {
            if (id.equals(Json.str(r.get("PackageId")))) {
                all.add(r);
            }
        }
        all.sort(Comparator.comparing((Map<String, Object> r) -> Json.str(r.get("Time"))).reversed());
        int page = Math.max(1, number(call.str("PageIndex"), 1));
        int size = Math.max(1, number(call.str("PageSize"), 10));
        int totalPage = (all.size() + size - 1) / size;
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Map<String, Object> r = all.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UserName", Json.str(r.get("UserName")));
            m.put("TouXiangImg", Store.withHost(Json.str(r.get("TouXiangImg")), call));
            m.put("XingJi", number(Json.str(r.get("XingJi")), 0));
            m.put("Time", Json.str(r.get("Time")));
            m.put("Content", Json.str(r.get("Content")));
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CurrentPage", page);
        data.put("TotalPage", totalPage);
        data.put("HaveNexPage", page < totalPage ? 1 : 0);
        if (!list.isEmpty()) {
            data.put("LessonList", list);
        }
        return Reply.ok().with("ResultData", data);
    }

    // ZYCourseDetailsBean；零元套餐报名，已报名的再报一次也算成功
    static Map<String, Object> enrollFree(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String id = call.str("PackageId");
        Map<String, Object> p = pkg(store, id);
        if (p == null) {
            return Reply.fail("没有这个课程").with("Message", "没有这个课程");
        }
        if (price(p) > 0) {
            return Reply.fail("该课程需购买后学习").with("Message", "该课程需购买后学习");
        }
        if (!owns(store, a, id)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserGroupId", a.groupId);
            row.put("PackageId", id);
            row.put("Time", LocalDateTime.now().format(TIME));
            store.table("coursePurchases").add(row);
        }
        return Reply.ok().with("Message", "报名成功");
    }

    // ZYEvaluateClassBean；已报名/已购的套餐才能评价，星级 1-5 且内容不空
    static Map<String, Object> evaluate(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String id = call.str("PackageId");
        if (pkg(store, id) == null) {
            return Reply.fail("没有这个课程");
        }
        if (!owns(store, a, id)) {
            return Reply.fail("购买课程后才能评价");
        }
        int stars = number(call.str("XingJi"), 0);
        if (stars < 1 || stars > 5) {
            return Reply.fail("请选择星级");
        }
        String content = call.str("Content").trim();
        if (content.isEmpty()) {
            return Reply.fail("请填写评价内容");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("PackageId", id);
        r.put("UserName", Json.str(a.info.getOrDefault("NickName", a.mobile)));
        r.put("TouXiangImg", Json.str(a.info.get("HeadImageUrl")));
        r.put("XingJi", stars);
        r.put("Time", LocalDateTime.now().format(TIME));
        r.put("Content", content);
        store.table("packageReviews").add(r);
        return Reply.ok();
    }

    // ZYShouCan；RelationId 为课时 id，已收藏的返回原收藏号
    static Map<String, Object> collectLesson(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String lessonId = call.str("RelationId");
        Map<String, Object> found = lesson(store, lessonId);
        if (found == null) {
            return Reply.fail("没有这个课时");
        }
        Map<String, Object> fav = favorite(store, a, lessonId);
        int nextId = 501;
        for (Map<String, Object> f : store.table("lessonFavorites")) {
            nextId = Math.max(nextId, number(Json.str(f.get("ShouCangId")), 0) + 1);
        }
        if (fav == null) {
            Map<String, Object> c = klass(found);
            fav = new LinkedHashMap<>();
            fav.put("ShouCangId", String.valueOf(nextId));
            fav.put("UserGroupId", a.groupId);
            fav.put("LessonId", lessonId);
            fav.put("ClassId", Json.str(c.get("ClassId")));
            fav.put("ClassType", Json.str(c.get("ClassType")));
            fav.put("FenLei", call.str("FenLei"));
            fav.put("EdirId", call.str("EdirId"));
            fav.put("Time", LocalDateTime.now().format(TIME));
            store.table("lessonFavorites").add(fav);
        }
        return Reply.ok().with("ResultData", shouCan(number(Json.str(fav.get("ShouCangId")), 0), "收藏成功"));
    }

    // ZYShouCan；取消后收藏号为 0
    static Map<String, Object> uncollectLesson(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String id = call.str("ShouCangId");
        boolean removed = store.table("lessonFavorites").removeIf(f ->
                id.equals(Json.str(f.get("ShouCangId"))) && a.groupId.equals(Json.str(f.get("UserGroupId"))));
        if (!removed) {
            return Reply.fail("没有这条收藏");
        }
        return Reply.ok().with("ResultData", shouCan(0, "已取消收藏"));
    }

    private static Map<String, Object> shouCan(int id, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ShouCangId", id);
        m.put("Message", message);
        return m;
    }

    // ZYSwitchDirectoryBean；有收藏课时的考试类别
    static Map<String, Object> favoriteExams(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : store.table("categories")) {
            String examId = Json.str(c.get("ExamId"));
            if (!favoritesIn(store, a, examId, null).isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ExamName", Json.str(c.get("ExamName")));
                m.put("ExamId", Integer.parseInt(examId));
                list.add(m);
            }
        }
        return Reply.ok().with("ResultData", Map.of("ClassNameList", list));
    }

    /**
     * ZYStudyListBean；SubjectId 为考试类别。带 ShouCangTypeId "1" 时列有收藏课时的班型（课时数为收藏数），
     * 否则列本人已报名/已购套餐里该类别的班型（课时数为班型课时数）
     */
    static Map<String, Object> classTypes(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String examId = call.str("SubjectId");
        if (store.category(examId) == null) {
            return Reply.fail("没有这个考试类别");
        }
        List<Object> list = new ArrayList<>();
        boolean favorites = "1".equals(call.str("ShouCangTypeId"));
        for (Map<String, Object> p : packages(store)) {
            if (!examId.equals(Json.str(p.get("ExamId"))) || !favorites && !owns(store, a, Json.str(p.get("PackageId")))) {
                continue;
            }
            for (Map<String, Object> c : Store.rows(p, "Classes")) {
                String type = Json.str(c.get("ClassType"));
                int count = favorites ? favoritesIn(store, a, examId, type).size() : Store.rows(c, "Lessons").size();
                if (count > 0) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("ExamName", Json.str(c.get("ClassTypeName")));
                    m.put("ClassTypeId", Integer.parseInt(type));
                    m.put("ExamKeShi", count);
                    list.add(m);
                }
            }
        }
        return Reply.ok().with("ResultData", Map.of("ClassNameList", list));
    }

    // ZYClassShouCangLieBaoBean；某类别某班型下收藏的课时，新收藏的在前；没有时不带 RecordList
    static Map<String, Object> favoriteLessons(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String examId = call.str("ExamId");
        String type = call.str("ClassType");
        Map<String, Object> category = store.category(examId);
        if (category == null) {
            return Reply.fail("没有这个考试类别");
        }
        List<Map<String, Object>> favs = favoritesIn(store, a, examId, type);
        favs.sort(Comparator.comparing((Map<String, Object> f) -> Json.str(f.get("Time"))).reversed());
        int page = Math.max(1, number(call.str("PageIndex"), 1));
        int size = Math.max(1, number(call.str("PageSize"), 10));
        int totalPage = (favs.size() + size - 1) / size;
        List<Object> records = new ArrayList<>();
        String parentName = "";
        for (int i = (page - 1) * size; i < Math.min(favs.size(), page * size); i++) {
            Map<String, Object> f = favs.get(i);
            Map<String, Object> l = lesson(store, Json.str(f.get("LessonId")));
            Map<String, Object> c = klass(l);
            Map<String, Object> p = pack(l);
            Map<String, Object> subject = store.subject(Json.str(c.get("SubjectId")));
            parentName = Json.str(c.get("ClassTypeName"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ShouCangId", number(Json.str(f.get("ShouCangId")), 0));
            m.put("LessonId", number(Json.str(l.get("LessonId")), 0));
            m.put("LessonName", Json.str(l.get("LessonName")));
            m.put("ShiChang", Json.str(l.get("ShiChang")));
            m.put("TsTopUrl", Store.withHost(Json.str(l.get("TsTopUrl")), call));
            for (String k : new String[]{"HighPath", "MidPath", "OnePointHalfPath", "TwoPath"}) {
                m.put(k, Json.str(l.get(k)));
            }
            m.put("PlayPosition", 0);
            m.put("ClassId", number(Json.str(c.get("ClassId")), 0));
            m.put("ClassType", number(type, 0));
            m.put("ClassTypeName", parentName);
            m.put("IsAllow", owns(store, a, Json.str(p.get("PackageId"))) ? 1 : 0);
            m.put("CloseDown", number(store.setting("CloseDown", "0"), 0));
            m.put("EExamId", number(examId, 0));
            m.put("EExamIdName", Json.str(category.get("ExamName")));
            m.put("SubjectId", number(Json.str(c.get("SubjectId")), 0));
            m.put("ESubjectId", number(Json.str(c.get("SubjectId")), 0));
            m.put("ESubjectIdName", subject == null ? "" : Json.str(subject.get("Name")));
            m.put("EFourColumnID", number(Json.str(f.get("EdirId")), 0));
            records.add(m);
        }
        Map<String, Object> shouCang = new LinkedHashMap<>();
        shouCang.put("ExamId", examId);
        shouCang.put("ExamName", Json.str(category.get("ExamName")));
        shouCang.put("ParentId", number(type, 0));
        shouCang.put("ParentName", parentName);
        if (!records.isEmpty()) {
            shouCang.put("RecordList", records);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CurrentPage", page);
        data.put("TotalPage", totalPage);
        data.put("HaveNextPage", page < totalPage ? 1 : 0);
        data.put("ShouCang", shouCang);
        return Reply.ok().with("ResultData", data);
    }

    /** 本人已报名零元套餐，或有含该套餐的已支付订单 */
    static boolean owns(Store store, Account a, String packageId) {
        for (Map<String, Object> r : store.table("coursePurchases")) {
            if (a.groupId.equals(Json.str(r.get("UserGroupId"))) && packageId.equals(Json.str(r.get("PackageId")))) {
                return true;
            }
        }
        for (Map<String, Object> o : store.table("orders")) {
            if (a.groupId.equals(Json.str(o.get("UserGroupId"))) && "1".equals(Json.str(o.get("State")))
                    && packageId.equals(Json.str(o.get("PackageId")))) {
                return true;
            }
        }
        return false;
    }

    private static int buyers(Store store, String packageId) {
        int n = 0;
        for (Map<String, Object> r : store.table("coursePurchases")) {
            if (packageId.equals(Json.str(r.get("PackageId")))) {
                n++;
            }
        }
        for (Map<String, Object> o : store.table("orders")) {
            if ("1".equals(Json.str(o.get("State"))) && packageId.equals(Json.str(o.get("PackageId")))) {
                n++;
            }
        }
        return n;
    }

    /** 套餐按 PackageOrder 排序 */
    static List<Map<String, Object>> packages(Store store) {
        List<Map<String, Object>> all = new ArrayList<>(store.table("packages"));
        all.sort(Comparator.comparingInt(p -> number(Json.str(p.get("PackageOrder")), 0)));
        return all;
    }

    static Map<String, Object> pkg(Store store, String packageId) {
        for (Map<String, Object> p : store.table("packages")) {
            if (Json.str(p.get("PackageId")).equals(packageId)) {
                return p;
            }
        }
        return null;
    }

    private static double price(Map<String, Object> p) {
        return Double.parseDouble(Json.str(p.get("PackagePrice")));
    }

    private static List<Map<String, Object>> lessons(Map<String, Object> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.rows(p, "Classes")) {
            out.addAll(Store.rows(c, "Lessons"));
        }
        return out;
    }

    /** 课时连同它所在的班型、套餐（键 "class"、"package"），没有则 null */
    static Map<String, Object> lesson(Store store, String lessonId) {
        for (Map<String, Object> p : store.table("packages")) {
            for (Map<String, Object> c : Store.rows(p, "Classes")) {
                for (Map<String, Object> l : Store.rows(c, "Lessons")) {
                    if (Json.str(l.get("LessonId")).equals(lessonId)) {
                        Map<String, Object> m = new LinkedHashMap<>(l);
                        m.put("class", c);
                        m.put("package", p);
                        return m;
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> klass(Map<String, Object> lesson) {
        return (Map<String, Object>) lesson.get("class");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> pack(Map<String, Object> lesson) {
        return (Map<String, Object>) lesson.get("package");
    }

    private static Map<String, Object> favorite(Store store, Account a, String lessonId) {
        for (Map<String, Object> f : store.table("lessonFavorites")) {
            if (a.groupId.equals(Json.str(f.get("UserGroupId"))) && lessonId.equals(Json.str(f.get("LessonId")))) {
                return f;
            }
        }
        return null;
    }

    /** 本人在某考试类别（及某班型，type 为 null 时不限）下收藏的课时 */
    private static List<Map<String, Object>> favoritesIn(Store store, Account a, String examId, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : store.table("lessonFavorites")) {
            if (!a.groupId.equals(Json.str(f.get("UserGroupId")))) {
                continue;
            }
            Map<String, Object> l = lesson(store, Json.str(f.get("LessonId")));
            if (l != null && examId.equals(Json.str(pack(l).get("ExamId")))
                    && (type == null || type.equals(Json.str(klass(l).get("ClassType"))))) {
                out.add(f);
            }
        }
        return out;
    }

    private static int number(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
