// 后端替身：做题之后的接口（答题报告、试题收藏与纠错、错题本、我的收藏、做题记录、学习报告）
package backend;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RecordApi {

    private static final String[] MODE_NAMES = {"", "智能组卷", "考点练习", "历年真题", "模考大赛"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern TODAY = Pattern.compile("\\{today(?:-(\\d+))?}");
    private static final Pattern REPORT_PAGE = Pattern.compile("/share/report/(\\d+)\\.html");
    private static final Pattern STUDY_PAGE = Pattern.compile("/share/study/(\\d+)\\.html");

    private RecordApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("JiaoShiZiGeZhengApp.TiKu.DaTiBaoGao", RecordApi::report);
        methods.put("JiaoShiZiGeZhengApp.TiKu.ShiTiShouCang", RecordApi::collect);
        methods.put("JiaoShiZiGeZhengApp.TiKu.ShiTiShouCangDelete", RecordApi::uncollect);
        methods.put("JiaoShiZiGeZhengApp.TiKu.UpLoadTExamSubjectError", RecordApi::reportError);
        methods.put("JiaoShiZiGeZhengApp.TiKu.MyErrorList", RecordApi::errorBook);
        methods.put("JiaoShiZiGeZhengApp.TiKu.MyCollection", RecordApi::collection);
        methods.put("JiaoShiZiGeZhengApp.TiKu.MyRecords", RecordApi::records);
        methods.put("JiaoShiZiGeZhengApp.TiKu.GetXueXiShiChang", RecordApi::studyReport);
    }

    /** 种子 "answerRecords"：每行 UserGroupId 与该账号的 Records、Wrong、Collected */
    @SuppressWarnings("unchecked")
    static void seed(Store store) {
        for (Map<String, Object> row : store.table("answerRecords")) {
            for (Account a : store.accounts.values()) {
                if (!a.groupId.equals(Json.str(row.get("UserGroupId")))) {
                    continue;
                }
                for (Map<String, Object> r : Store.rows(row, "Records")) {
                    Map<String, Object> rec = new LinkedHashMap<>(r);
                    rec.put("StartTime", seedTime(r.get("StartTime")));
                    rec.put("StopTime", seedTime(r.get("StopTime")));
                    a.records.add(rec);
                }
                for (Object id : (List<Object>) row.getOrDefault("Wrong", List.of())) {
                    a.wrong.add(Json.str(id));
                }
                for (Map<String, Object> c : Store.rows(row, "Collected")) {
                    Map<String, Object> m = new LinkedHashMap<>(c);
                    m.put("DateTime", seedTime(c.get("DateTime")));
                    a.collected.put(Json.str(c.get("ShouCangId")), m);
                }
            }
        }
    }

    // 分享出去的答题报告页、学习报告页
    static void registerPages(Map<String, Resource> resources) {
        resources.put("/share/study/", (path, store) -> {
            Matcher m = STUDY_PAGE.matcher(path);
            for (Account a : store.accounts.values()) {
                if (m.matches() && m.group(1).equals(a.groupId)) {
                    Map<String, Object> d = study(a);
                    String title = Json.str(a.info.get("NickName")) + "的学习报告";
                    return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                            + "</h3><p>累计学习 " + d.get("ZongXueXiTime") + " 分钟，做题 " + d.get("ZuoTiShu")
                            + " 道</p><p>近七天学习 " + d.get("QiTianZongXueXi") + " 分钟</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
            return null;
        });
        resources.put("/share/report/", (path, store) -> {
            Matcher m = REPORT_PAGE.matcher(path);
            Map<String, Object> rec = null;
            for (Account a : store.accounts.values()) {
                for (Map<String, Object> r : a.records) {
                    if (m.matches() && m.group(1).equals(Json.str(r.get("RId")))) {
                        rec = r;
                    }
                }
            }
            if (rec == null) {
                return null;
            }
            String title = Json.str(rec.get("PaperName"));
            return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>得分 " + Json.str(rec.get("Score")) + " / " + Json.str(rec.get("ManFen"))
                    + "</p><p>答对 " + right(rec) + " / " + answers(rec).size() + " 道</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        });
    }

    // ZYSubjecReportNewtBean；本次与上次、与全体学员的比较都从交过的卷子算出
    static Map<String, Object> report(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> rec = record(a, call.str("RId"));
        if (rec == null || !"0".equals(Json.str(rec.get("IsBaoCun")))) {
            return Reply.fail("没有这份答题报告");
        }
        String paperId = Json.str(rec.get("PaperId"));
        Map<String, Object> before = null;
        for (Map<String, Object> r : finished(a.records, paperId)) {
            if (r == rec) {
                break;
            }
            before = r;
        }
        List<Map<String, Object>> everyone = new ArrayList<>();
        for (Account other : store.accounts.values()) {
            everyone.addAll(finished(other.records, paperId));
        }
        double rightSum = 0;
        double timeSum = 0;
        for (Map<String, Object> r : everyone) {
            rightSum += right(r);
            timeSum += seconds(r);
        }
        int right = right(rec);
        int total = answers(rec).size();
        int rate = total == 0 ? 0 : Math.round(right * 100f / total);
        int time = seconds(rec);
        int average = (int) Math.round(timeSum / everyone.size());

        Map<String, Object> d = new LinkedHashMap<>();
        d.put("SumScore", Json.str(score(rec)));
        d.put("RightRate", String.valueOf(rate));
        d.put("RightCount", String.valueOf(right));
        d.put("BeforeRightCountChaShu", String.valueOf(before == null ? 0 : right - right(before)));
        d.put("AllCount", String.valueOf(Math.round(rightSum / everyone.size())));
        d.put("AnswerTime", duration(time));
        d.put("AnswerTimeRate", String.valueOf(before == null ? 0 : change(time, seconds(before))));
        d.put("AverageTime", duration(average));
        d.put("AverageTimeRate", String.valueOf(change(time, average)));
        d.put("AbilityRating", String.valueOf(Math.min(5, rate / 20)));
        d.put("APPJiaoShiDaTiBaoGao", "http://" + call.host + "/share/report/" + Json.str(rec.get("RId")) + ".html");

        Map<String, double[]> types = new LinkedHashMap<>();
        Map<String, int[]> points = new LinkedHashMap<>();
        for (Map<String, Object> ans : answers(rec)) {
            boolean ok = "1".equals(Json.str(ans.get("IsRight")));
            double[] t = types.computeIfAbsent(typeName(store, Json.str(ans.get("SbjType"))), k -> new double[2]);
            t[0] += ok ? worth(ans) : 0;
            t[1] += worth(ans);
            Map<String, Object> point = point(store, Json.str(ans.get("SbjId")));
            if (point != null) {
                int[] p = points.computeIfAbsent(Json.str(point.get("Name")), k -> new int[2]);
                p[0] += ok ? 1 : 0;
                p[1]++;
            }
        }
        List<Object> typeList = new ArrayList<>();
        for (Map.Entry<String, double[]> e : types.entrySet()) {
            typeList.add(row("Name", e.getKey(), "Score", Json.str(e.getValue()[0]), "SumScore", Json.str(e.getValue()[1])));
        }
        List<Object> pointList = new ArrayList<>();
        for (Map.Entry<String, int[]> e : points.entrySet()) {
            pointList.add(row("Name", e.getKey(), "RightRate", String.valueOf(Math.round(e.getValue()[0] * 100f / e.getValue()[1]))));
        }
        d.put("TiXingFenXiList", typeList);
        d.put("ZhiShiDianFenXiList", pointList);
        return Reply.ok().with("Data", List.of(d));
    }

    // ZYShiTiShouCangBean；已收藏的题再收藏时交回原来的收藏号
    static Map<String, Object> collect(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String sbjId = call.str("RelationId");
        if (PaperApi.question(store, sbjId) == null) {
            return Reply.fail("没有这道题");
        }
        String id = a.shouCangId(sbjId);
        if ("0".equals(id)) {
            long next = 1;
            for (Account other : store.accounts.values()) {
                for (String k : other.collected.keySet()) {
                    next = Math.max(next, Long.parseLong(k) + 1);
                }
            }
            id = String.valueOf(next);
            a.collected.put(id, row("ShouCangId", id, "SbjId", sbjId, "PaperId", call.str("PaperId"),
                    "FenLei", call.str("FenLei"), "FourID", call.str("FourID"), "DateTime", LocalDateTime.now().format(TIME)));
        }
        return Reply.ok().with("ShouCangId", id);
    }

    // DefaultHttpBean
    static Map<String, Object> uncollect(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        if (a.collected.remove(call.str("ShouCangId")) == null) {
            return Reply.fail("没有这条收藏");
        }
        return Reply.ok();
    }

    // ZYErrorCorrectionBean；纠错内容记下来留给后台处理
    static Map<String, Object> reportError(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String sbjId = call.str("SbjId");
        String content = call.str("ContentType");
        if (PaperApi.question(store, sbjId) == null) {
            return Reply.fail("没有这道题");
        }
        if (content.isEmpty()) {
            return Reply.fail("请选择错误类型");
        }
        store.table("questionErrors").add(row("UserGroupId", a.groupId, "PaperId", call.str("PaperId"), "SbjId", sbjId,
                "ContentType", content, "Time", LocalDateTime.now().format(TIME)));
        return Reply.ok();
    }

    // ZYMyErrorBean；ZuoTiMoShi 1 为科目的章节树（考点练习），3、4 按试卷列出该模式下做错的题
    static Map<String, Object> errorBook(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String mode = call.str("ZuoTiMoShi");
        String fourId = call.str("FourID");
        if ("1".equals(mode)) {
            return tree(store, fourId, a.wrong);
        }
        Map<String, Map<String, Object>> papers = new LinkedHashMap<>();
        for (Map<String, Object> r : a.records) {
            if (!inMode(r, mode, fourId)) {
                continue;
            }
            String paperId = Json.str(r.get("PaperId"));
            Map<String, Object> p = papers.computeIfAbsent(paperId, k -> new LinkedHashMap<>());
            Set<String> ids = idSet(p);
            for (Map<String, Object> ans : answers(r)) {
                String id = Json.str(ans.get("SbjId"));
                if ("0".equals(Json.str(ans.get("IsRight"))) && !Json.str(ans.get("Answer")).isEmpty() && a.wrong.contains(id)) {
                    ids.add(id);
                }
            }
            p.put("Rid", Json.str(r.get("RId")));
            p.put("DateTime", day(r.get("StopTime")));
            p.put("Id", paperId);
            p.put("Name", Json.str(r.get("PaperName")));
        }
        return Reply.ok().with("Data", paperRows(papers));
    }

    // ZYMyCollectionBean；ZuoTiMoShi 1 为科目章节树里收藏的题（智能组卷、考点练习），3、4 按试卷列出该模式下收藏的题
    static Map<String, Object> collection(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String mode = call.str("ZuoTiMoShi");
        String fourId = call.str("FourID");
        if ("1".equals(mode)) {
            Set<String> ids = new LinkedHashSet<>();
            for (Map<String, Object> c : a.collected.values()) {
                String fenLei = Json.str(c.get("FenLei"));
                if (!"3".equals(fenLei) && !"4".equals(fenLei)) {
                    ids.add(Json.str(c.get("SbjId")));
                }
            }
            return tree(store, fourId, ids);
        }
        Map<String, Map<String, Object>> papers = new LinkedHashMap<>();
        for (Map<String, Object> c : a.collected.values()) {
            String cFour = Json.str(c.get("FourID"));
            if (!mode.equals(Json.str(c.get("FenLei"))) || !cFour.isEmpty() && !cFour.equals(fourId)) {
                continue;
            }
            String paperId = Json.str(c.get("PaperId"));
            Map<String, Object> p = papers.computeIfAbsent(paperId, k -> new LinkedHashMap<>());
            idSet(p).add(Json.str(c.get("SbjId")));
            Map<String, Object> last = null;
            for (Map<String, Object> r : a.records) {
                if (paperId.equals(Json.str(r.get("PaperId")))) {
                    last = r;
                }
            }
            p.put("Rid", last == null ? "0" : Json.str(last.get("RId")));
            p.put("DateTime", day(c.get("DateTime")));
            p.put("Id", paperId);
            Map<String, Object> paper = PaperApi.paper(store, paperId);
            p.put("Name", paper == null ? "" : Json.str(paper.get("PaperName")));
        }
        return Reply.ok().with("Data", paperRows(papers));
    }

    // ZYMyRecordsBean；该模式、该科目下的每份卷子，新的在前
    static Map<String, Object> records(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String mode = call.str("ZuoTiMoShi");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> r : a.records) {
            if (!inMode(r, mode, call.str("FourID"))) {
                continue;
            }
            int done = 0;
            for (Map<String, Object> ans : answers(r)) {
                done += Json.str(ans.get("Answer")).isEmpty() ? 0 : 1;
            }
            boolean finished = "0".equals(Json.str(r.get("IsBaoCun")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("PaperTypeName", MODE_NAMES[Integer.parseInt(mode)]);
            m.put("PaperId", Json.str(r.get("PaperId")));
            m.put("RId", Json.str(r.get("RId")));
            m.put("PaperName", Json.str(r.get("PaperName")));
            m.put("ExamTime", Json.str(r.get("StopTime")));
            m.put("IsBaoCun", Json.str(r.get("IsBaoCun")));
            m.put("ReallyNum", String.valueOf(right(r)));
            m.put("Num", String.valueOf(done));
            m.put("AllNum", String.valueOf(answers(r).size()));
            m.put("State", finished ? "已完成" : "未完成");
            m.put("UserGroupId", a.groupId);
            m.put("UpdateDate", Json.str(r.get("StopTime")));
            m.put("SumScore", Json.str(score(r)));
            m.put("ZuoTiMoShi", mode);
            m.put("KaoShiTime", String.valueOf(seconds(r)));
            m.put("ShengYuShiJian", String.valueOf(seconds(r)));
            m.put("YiZuoTiMuShu", String.valueOf(done));
            data.add(0, m);
        }
        return Reply.ok().with("Data", data);
    }

    // ZYStudyReportBean
    static Map<String, Object> studyReport(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> d = study(a);
        d.put("XueXiBaoGaoFenXiang", "http://" + call.host + "/share/study/" + a.groupId + ".html");
        return Reply.ok().with("Data", List.of(d));
    }

    // 学习时长按交卷、存卷的用时算（分钟），做题数按作答过的题算，七天的按日新的在前
    private static Map<String, Object> study(Account a) {
        LocalDate today = LocalDate.now();
        int[] weekSeconds = new int[7];
        int totalSeconds = 0;
        int totalDone = 0;
        int todayDone = 0;
        for (Map<String, Object> r : a.records) {
            int done = 0;
            for (Map<String, Object> ans : answers(r)) {
                done += Json.str(ans.get("Answer")).isEmpty() ? 0 : 1;
            }
            totalSeconds += seconds(r);
            totalDone += done;
            long ago = today.toEpochDay() - LocalDate.parse(day(r.get("StopTime"))).toEpochDay();
            if (ago >= 0 && ago < 7) {
                weekSeconds[(int) ago] += seconds(r);
            }
            todayDone += ago == 0 ? done : 0;
        }
        List<Object> week = new ArrayList<>();
        int weekTotal = 0;
        for (int i = 0; i < 7; i++) {
            week.add(row("Time", String.valueOf(weekSeconds[i] / 60), "Date", today.minusDays(i).toString().substring(5)));
            weekTotal += weekSeconds[i];
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("JinTianXueXi", String.valueOf(weekSeconds[0] / 60));
        d.put("JinTianZuoTiShu", String.valueOf(todayDone));
        d.put("ZongXueXiTime", String.valueOf(totalSeconds / 60));
        d.put("ZuoTiShu", String.valueOf(totalDone));
        d.put("QiTianZongXueXi", String.valueOf(weekTotal / 60));
        d.put("QiTianXueXiList", week);
        return d;
    }

    // 科目的章 → 节 → 考点，只留含有这些题的节点；SbjCount 为其下的题数，SbjIdString 为题号
    private static Map<String, Object> tree(Store store, String fourId, Set<String> ids) {
        Map<String, Object> subject = store.subject(fourId);
        if (subject == null) {
            return Reply.fail("没有这个科目");
        }
        List<Object> chapters = new ArrayList<>();
        for (Map<String, Object> chapter : Store.rows(subject, "Chapters")) {
            List<Object> sections = new ArrayList<>();
            for (Map<String, Object> section : Store.rows(chapter, "Sections")) {
                List<Object> points = new ArrayList<>();
                for (Map<String, Object> point : Store.rows(section, "KaoDian")) {
                    addNode(points, point, ids);
                }
                Map<String, Object> n = addNode(sections, section, ids);
                if (n != null) {
                    n.put("KaodianList", points);
                }
            }
            Map<String, Object> n = addNode(chapters, chapter, ids);
            if (n != null) {
                n.put("SmallZhangJieList", sections);
            }
        }
        return Reply.ok().with("Data", chapters);
    }

    private static Map<String, Object> addNode(List<Object> to, Map<String, Object> node, Set<String> ids) {
        List<String> in = new ArrayList<>();
        for (Map<String, Object> q : Store.questionsUnder(node)) {
            if (ids.contains(Json.str(q.get("SbjId")))) {
                in.add(Json.str(q.get("SbjId")));
            }
        }
        if (in.isEmpty()) {
            return null;
        }
        Map<String, Object> m = row("Id", Json.str(node.get("Id")), "Name", Json.str(node.get("Name")),
                "SbjCount", String.valueOf(in.size()), "YiZuoSbjCount", "0", "Star", "0", "SbjIdString", String.join(",", in));
        to.add(m);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> idSet(Map<String, Object> paper) {
        return (Set<String>) paper.computeIfAbsent("ids", k -> new LinkedHashSet<String>());
    }

    // 有题的试卷行，新的在前
    private static List<Object> paperRows(Map<String, Map<String, Object>> papers) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> p : papers.values()) {
            Set<String> ids = idSet(p);
            p.remove("ids");
            if (!ids.isEmpty()) {
                p.put("SbjCount", String.valueOf(ids.size()));
                p.put("YiZuoSbjCount", "0");
                p.put("Star", "0");
                p.put("SbjIdString", String.join(",", ids));
                rows.add(0, p);
            }
        }
        return rows;
    }

    private static boolean inMode(Map<String, Object> r, String mode, String fourId) {
        String four = Json.str(r.get("FourID"));
        return mode.equals(Json.str(r.get("ZuoTiMoShi"))) && (four.isEmpty() || four.equals(fourId));
    }

    private static Map<String, Object> record(Account a, String rid) {
        for (Map<String, Object> r : a.records) {
            if (Json.str(r.get("RId")).equals(rid)) {
                return r;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> finished(List<Map<String, Object>> records, String paperId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (paperId.equals(Json.str(r.get("PaperId"))) && "0".equals(Json.str(r.get("IsBaoCun")))) {
                out.add(r);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> answers(Map<String, Object> rec) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object v = rec.get("Answers");
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                out.add((Map<String, Object>) o);
            }
        }
        return out;
    }

    private static int right(Map<String, Object> rec) {
        int n = 0;
        for (Map<String, Object> ans : answers(rec)) {
            n += "1".equals(Json.str(ans.get("IsRight"))) ? 1 : 0;
        }
        return n;
    }

    private static double worth(Map<String, Object> ans) {
        String s = Json.str(ans.get("Score"));
        return s.isEmpty() ? 1 : Double.parseDouble(s);
    }

    private static double score(Map<String, Object> rec) {
        String s = Json.str(rec.get("Score"));
        if (!s.isEmpty()) {
            return Double.parseDouble(s);
        }
        double sum = 0;
        for (Map<String, Object> ans : answers(rec)) {
            sum += "1".equals(Json.str(ans.get("IsRight"))) ? worth(ans) : 0;
        }
        return sum;
    }

    private static int seconds(Map<String, Object> rec) {
        String s = Json.str(rec.get("KaoShiTime"));
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static int change(int now, int base) {
        return base == 0 ? 0 : Math.round((now - base) * 100f / base);
    }

    private static String duration(int seconds) {
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /** 种子里的时间可写 {today}、{today-N}，表示今天、N 天前 */
    private static String seedTime(Object v) {
        Matcher m = TODAY.matcher(Json.str(v));
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
            m.appendReplacement(b, LocalDate.now().minusDays(days).toString());
        }
        return m.appendTail(b).toString();
    }

    private static String day(Object v) {
        String t = Json.str(v);
        return t.length() >= 10 ? t.substring(0, 10) : LocalDate.now().toString();
    }

    /** 题型名（种子 questionTypes） */
    private static String typeName(Store store, String sbjType) {
        for (Map<String, Object> t : store.table("questionTypes")) {
            if (Json.str(t.get("SbjType")).equals(sbjType)) {
                return Json.str(t.get("SbjTypeName"));
            }
        }
        return "其他题型";
    }

    /** 题所在的考点，不在章节树里的题为 null */
    private static Map<String, Object> point(Store store, String sbjId) {
        for (Map<String, Object> subject : store.table("subjects")) {
            for (Map<String, Object> chapter : Store.rows(subject, "Chapters")) {
                for (Map<String, Object> section : Store.rows(chapter, "Sections")) {
                    for (Map<String, Object> point : Store.rows(section, "KaoDian")) {
                        for (Map<String, Object> q : Store.rows(point, "Questions")) {
                            if (sbjId.equals(Json.str(q.get("SbjId")))) {
                                return point;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
