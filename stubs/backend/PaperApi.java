// 后端替身：做题接口（考点练习、智能组卷、历年真题、模考大赛的试卷与预约，取题、单题判题、交卷与保存）和考前须知视频的赞与转发
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PaperApi {

    /** 智能组卷每卷题数 */
    private static final int SMART_COUNT = 10;
    /** 组出的卷子每题限时（分钟） */
    private static final int MINUTES_PER_QUESTION = 2;
    private static final DateTimeFormatter CONTEST_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    private PaperApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("JiaoShiZiGeZhengApp.TiKu.KaoDianZuJuan", PaperApi::kaoDianPaper);
        methods.put("JiaoShiZiGeZhengApp.TiKu.ZhiNengZuJuan", PaperApi::smartPaper);
        methods.put("JiaoShiZiGeZhengApp.TiKu.GetLiNianZhenTIExamList", PaperApi::pastPapers);
        methods.put("JiaoShiZiGeZhengApp.TiKu.GetMoKaoDaSaiExamList", PaperApi::contests);
        methods.put("JiaoShiZiGeZhengApp.TiKu.MoKaoBaoMing", PaperApi::reserve);
        methods.put("JiaoShiZiGeZhengApp.TiKu.GetExamPaperQuestionList", PaperApi::questions);
        methods.put("JiaoShiZiGeZhengApp.TiKu.SbjTiJiaoAnswer", PaperApi::checkAnswer);
        methods.put("JiaoShiZiGeZhengApp.TiKu.UpLoadExamAnswer", PaperApi::upload);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.GetShiPinCountList", PaperApi::videoCounts);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.GetShiPinCount", PaperApi::likeOrShareVideo);
    }

    // ZYZhangJieKaoDianBean；考点、节、章依次取第一个不为 "0" 的，都为 "0" 时练整个科目，每次组一份新卷
    static Map<String, Object> kaoDianPaper(Call call, Store store) {
        if (store.authorized(call) == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> subject = subjectOf(call, store);
        if (subject == null) {
            return Reply.fail("没有这个科目");
        }
        Map<String, Object> node = subject;
        String[] path = {call.str("ZhangJieOne"), call.str("ZhangJieTwo"), call.str("KaoDianId")};
        for (String id : path) {
            if (!id.isEmpty() && !"0".equals(id)) {
                node = node(subject, id);
            }
        }
        if (node == null) {
            return Reply.fail("没有这个章节或考点");
        }
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> q : Store.questionsUnder(node)) {
            ids.add(Json.str(q.get("SbjId")));
        }
        if (ids.isEmpty()) {
            return Reply.fail("该章节暂无试题");
        }
        Map<String, Object> paper = newPaper(store, "2", subject, Json.str(node.get("Name")), ids);
        Map<String, Object> d = summary(store, paper);
        d.put("LanMuName", "考点练习");
        return Reply.ok().with("Data", d);
    }

    // ZYHomeItemZuJuanBean；先挑本人做错的题，再挑没做过的，最后是做对的
    static Map<String, Object> smartPaper(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> subject = subjectOf(call, store);
        if (subject == null) {
            return Reply.fail("没有这个科目");
        }
        List<List<String>> bands = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (Map<String, Object> q : Store.questionsUnder(subject)) {
            String id = Json.str(q.get("SbjId"));
            bands.get(a.wrong.contains(id) ? 0 : a.done.contains(id) ? 2 : 1).add(id);
        }
        List<String> ids = new ArrayList<>();
        for (List<String> band : bands) {
            ids.addAll(band);
        }
        if (ids.isEmpty()) {
            return Reply.fail("该科目暂无试题");
        }
        ids = ids.subList(0, Math.min(SMART_COUNT, ids.size()));
        Map<String, Object> paper = newPaper(store, "1", subject, Json.str(subject.get("Name")) + "智能组卷", ids);
        return Reply.ok().with("Data", summary(store, paper));
    }

    // ZYYearTopicBean；该科目的真题卷归在一组里，RId 为本人最近一次做这份卷的记录
    static Map<String, Object> pastPapers(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> subject = store.subject(call.str("FourID"));
        if (subject == null) {
            return Reply.fail("没有这个科目");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : papers(store, "3", call.str("FourID"))) {
            Map<String, Object> m = summary(store, p);
            Map<String, Object> rec = latest(a, Json.str(p.get("PaperId")), "3");
            m.put("PaperName", Json.str(p.get("PaperName")));
            m.put("Years", num(p.get("Years")));
            m.put("SubjectId", num(subject.get("SubjectID")));
            m.put("SubjectName", Json.str(subject.get("Name")));
            m.put("DirectoryId", Json.str(subject.get("SubjectID")));
            m.put("DirectoryName", "历年真题");
            m.put("RId", rec == null ? 0 : num(rec.get("RId")));
            m.put("IsBaoCun", rec == null ? "" : Json.str(rec.get("IsBaoCun")));
            m.put("YiZuoRenShu", String.valueOf(takers(store, Json.str(p.get("PaperId")))));
            list.add(m);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("DirectoryId", Json.str(subject.get("SubjectID")));
        group.put("DirectoryName", Json.str(subject.get("Name")));
        group.put("PaperList", list);
        return Reply.ok().with("Data", List.of(group));
    }

    // ZYMoKaoBean；开考、截止时间由种子里相对今天的天数算出，IsBaoMing 为本人的预约号（未预约为 0）
    static Map<String, Object> contests(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : papers(store, "4", call.str("FourID"))) {
            Map<String, Object> m = summary(store, p);
            Map<String, Object> rec = latest(a, Json.str(p.get("PaperId")), "4");
            Map<String, Object> mine = reservations(p).get(a.groupId);
            m.put("PaperName", Json.str(p.get("PaperName")));
            m.put("SubjectId", num(p.get("FourID")));
            m.put("StratTime", contestTime(p, "StartDay", "09:00:00"));
            m.put("EndTime", contestTime(p, "EndDay", "21:00:00"));
            m.put("IsBaoMing", mine == null ? 0 : num(mine.get("BaoMingId")));
            m.put("task_id", mine == null ? "" : Json.str(mine.get("task_id")));
            m.put("RId", rec == null ? 0 : num(rec.get("RId")));
            m.put("EnlistNumber", enlisted(store, p));
            list.add(m);
        }
        return Reply.ok().with("Data", list);
    }

    // ZYMoKaoBaoMingBean；BaoMingId 为 0 时预约并交回新的预约号与提醒任务号，否则取消这次预约并交回空的预约号
    static Map<String, Object> reserve(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> p = paper(store, call.str("PaperId"));
        if (p == null || !"4".equals(Json.str(p.get("ZuoTiMoShi")))) {
            return Reply.fail("没有这场模考");
        }
        Map<String, Map<String, Object>> booked = reservations(p);
        String baoMingId = call.str("BaoMingId");
        if (baoMingId.isEmpty() || "0".equals(baoMingId)) {
            if (!LocalDateTime.now().isBefore(LocalDateTime.parse(contestTime(p, "StartDay", "09:00:00"), CONTEST_TIME))) {
                return Reply.fail("考试已开始，无需预约");
            }
            long next = 1;
            for (Map<String, Object> other : store.table("papers")) {
                for (Map<String, Object> r : reservations(other).values()) {
                    next = Math.max(next, Long.parseLong(Json.str(r.get("BaoMingId"))) + 1);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("BaoMingId", String.valueOf(next));
            r.put("task_id", "MK" + Json.str(p.get("PaperId")) + "-" + next);
            booked.put(a.groupId, r);
            return Reply.ok().with("BaoMingId", r.get("BaoMingId")).with("task_id", r.get("task_id"));
        }
        Map<String, Object> mine = booked.get(a.groupId);
        if (mine == null || !baoMingId.equals(Json.str(mine.get("BaoMingId")))) {
            return Reply.fail("没有这次预约");
        }
        booked.remove(a.groupId);
        return Reply.ok().with("BaoMingId", "").with("task_id", Json.str(mine.get("task_id")));
    }

    // ZYPaperQuestionListBean；SbjIdString 不空时按题号组卷（错题、收藏），否则取 PaperId 的卷子。
    // 带 Rid 时填那次记录的作答；IsReDo 为 0 时填本人这份卷在该模式下最近一次的作答（继续做题、看解析）
    static Map<String, Object> questions(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String paperId = call.str("PaperId");
        String mode = call.str("ZuoTiMoShi");
        Map<String, Object> paper = paper(store, paperId);
        List<String> ids = new ArrayList<>();
        for (String id : call.str("SbjIdString").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            if (paper == null) {
                return Reply.fail("试卷不存在");
            }
            ids = sbjIds(paper);
        }
        Map<String, Object> rec = null;
        String rid = call.str("Rid");
        if (!rid.isEmpty() && !"0".equals(rid)) {
            rec = record(a, rid);
        } else if ("0".equals(call.str("IsReDo"))) {
            rec = latest(a, paperId, mode);
        }
        Map<String, Map<String, Object>> answered = new LinkedHashMap<>();
        if (rec != null) {
            for (Map<String, Object> ans : RecordApi.answers(rec)) {
                answered.put(Json.str(ans.get("SbjId")), ans);
            }
        }
        List<Object> list = new ArrayList<>();
        float total = 0;
        for (String id : ids) {
            Map<String, Object> q = question(store, id);
            if (q == null) {
                continue;
            }
            Map<String, Object> ans = answered.get(id);
            list.add(questionBean(store, a, q, list.size() + 1, ans));
            total += worth(store, Json.str(q.get("SbjType")));
        }
        if (list.isEmpty()) {
            return Reply.fail("没有可做的题");
        }
        Reply r = Reply.ok();
        r.with("UserGroupId", a.groupId);
        r.with("PaperId", paper == null ? 0 : num(paper.get("PaperId")));
        r.with("TimeLimit", paper == null ? 0 : num(paper.get("TimeLimit")));
        r.with("IsBaoCun", rec == null ? "" : Json.str(rec.get("IsBaoCun")));
        r.with("YiZuoTiMuShu", rec == null ? "0" : Json.str(rec.get("YiZuoTiMuShu")));
        r.with("ShengYuShiJian", rec == null ? "0" : Json.str(rec.get("KaoShiTime")));
        r.with("SpendTime", rec == null ? 0 : num(rec.get("KaoShiTime")));
        r.with("QuanZhanScore", paper == null ? "0" : averageScore(store, paperId));
        r.with("TotalScore", Json.str((double) total));
        r.with("Questions", list);
        return r;
    }

    // ZYSingleSubmit；判一道题，计入本人做过的题，答错的进错题本
    static Map<String, Object> checkAnswer(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String sbjId = call.str("SbjId");
        Map<String, Object> q = question(store, sbjId);
        if (q == null) {
            return Reply.fail("没有这道题");
        }
        String answer = call.str("UserAnswer");
        if (answer.isEmpty()) {
            return Reply.fail("请先作答");
        }
        a.done.add(sbjId);
        if (objective(q) && !isRight(q, answer)) {
            a.wrong.add(sbjId);
        }
        int[] stats = stats(store, sbjId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("JieXi", Json.str(q.get("Explain")));
        d.put("SbjNanDu", difficulty(stats));
        d.put("ShiPinUrl", "");
        d.put("RightAnswer", Json.str(q.get("Answer")));
        d.put("YiCuoXiang", commonWrong(store, q));
        d.put("QuanZhanZuoDa", String.valueOf(stats[0]));
        d.put("QuanZhanRightRate", String.valueOf(rate(stats)));
        d.put("KaoDianList", kaoDianList(store, sbjId));
        return Reply.ok().with("Data", List.of(d));
    }

    // ZYUploadExamAnswersBean；本人这份卷在该模式下有未交的记录就接着写，否则新开一条。
    // IsBaoCun 0 为交卷，1 为保存退出；只有答对的客观题得分
    static Map<String, Object> upload(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String paperId = call.str("PaperId");
        String mode = call.str("ZuoTiMoShi");
        Map<String, Object> paper = paper(store, paperId);
        if (paper == null) {
            return Reply.fail("试卷不存在");
        }
        Object list = call.req.get("AnswerList");
        if (!(list instanceof List) || ((List<?>) list).isEmpty()) {
            return Reply.fail("没有作答");
        }
        Map<String, Object> rec = latest(a, paperId, mode);
        if (rec == null || "0".equals(Json.str(rec.get("IsBaoCun")))) {
            rec = new LinkedHashMap<>();
            rec.put("RId", String.valueOf(nextRid(store)));
            rec.put("StartTime", call.str("StartTime"));
            a.records.add(rec);
        }
        Map<String, Object> subject = store.subject(Json.str(paper.get("FourID")));
        rec.put("PaperId", paperId);
        rec.put("PaperName", Json.str(paper.get("PaperName")));
        rec.put("ZuoTiMoShi", mode);
        rec.put("EDirID", subject == null ? "" : Json.str(subject.get("ExamId")));
        rec.put("FourID", Json.str(paper.get("FourID")));
        rec.put("IsBaoCun", "0".equals(call.str("IsBaoCun")) ? "0" : "1");
        rec.put("StopTime", call.str("StopTime"));
        rec.put("KaoShiTime", call.str("KaoShiTime"));
        rec.put("YiZuoTiMuShu", call.str("YiZuoTiMuShu"));

        List<Object> answers = new ArrayList<>();
        Map<String, Double> byType = new LinkedHashMap<>();
        double score = 0;
        double full = 0;
        for (Object o : (List<?>) list) {
            @SuppressWarnings("unchecked")
            Map<String, Object> item = (Map<String, Object>) o;
            String sbjId = Json.str(item.get("SbjId"));
            Map<String, Object> q = question(store, sbjId);
            if (q == null) {
                continue;
            }
            String type = Json.str(q.get("SbjType"));
            String answer = Json.str(item.get("Answer"));
            boolean right = objective(q) && isRight(q, answer);
            double worth = worth(store, type);
            full += worth;
            score += right ? worth : 0;
            byType.merge(type, right ? worth : 0, Double::sum);
            if (!answer.isEmpty()) {
                a.done.add(sbjId);
                if (objective(q) && !right) {
                    a.wrong.add(sbjId);
                }
            }
            Map<String, Object> ans = new LinkedHashMap<>();
            ans.put("SbjId", sbjId);
            ans.put("SbjType", type);
            ans.put("Answer", answer);
            ans.put("IsRight", right ? "1" : "0");
            ans.put("Score", Json.str(worth));
            ans.put("YongShiTime", Json.str(item.get("YongShiTime")));
            answers.add(ans);
        }
        rec.put("Answers", answers);
        rec.put("Score", Json.str(score));
        rec.put("ManFen", Json.str(full));
        return Reply.ok()
                .with("Rid", Json.str(rec.get("RId")))
                .with("Score", Json.str(score))
                .with("TotalNum", String.valueOf(answers.size()))
                .with("DanXuan", Json.str(byType.getOrDefault("1", 0d)))
                .with("DuoXuan", Json.str(byType.getOrDefault("2", 0d)))
                .with("PanDuan", Json.str(byType.getOrDefault("3", 0d)));
    }

    // ZYVideoShenTiBean；TypeId 1 历年真题、2 智能组卷、3 模考大赛，DianZanState 1 为本人已点赞
    static Map<String, Object> videoCounts(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> v = video(store, call.str("TypeId"));
        if (v == null) {
            return Reply.fail("没有这个视频");
        }
        return Reply.ok().with("ResultData", List.of(videoCounts(v, a)));
    }

    // ZYVideoShenTiBean；第 n 个视频的点赞类别为 2n-1、转发类别为 2n（ZhuanFaTypeId 为 0 即没转发）；
    // State 2 点赞、1 取消赞、0 不变
    @SuppressWarnings("unchecked")
    static Map<String, Object> likeOrShareVideo(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String typeId = call.str("TypeId");
        int cate = typeId.matches("\\d+") ? Integer.parseInt(typeId) : 0;
        Map<String, Object> v = cate % 2 == 1 ? video(store, String.valueOf((cate + 1) / 2)) : null;
        if (v == null) {
            return Reply.fail("没有这个视频");
        }
        List<Object> likedBy = (List<Object>) v.computeIfAbsent("LikedBy", k -> new ArrayList<>());
        boolean liked = likedBy.contains(a.groupId);
        String state = call.str("State");
        if ("2".equals(state) && !liked) {
            likedBy.add(a.groupId);
            v.put("DianZanShu", num(v.get("DianZanShu")) + 1);
        } else if ("1".equals(state) && liked) {
            likedBy.remove(a.groupId);
            v.put("DianZanShu", num(v.get("DianZanShu")) - 1);
        }
        if (String.valueOf(cate + 1).equals(call.str("ZhuanFaTypeId"))) {
            v.put("ZhuanFaCount", num(v.get("ZhuanFaCount")) + 1);
        }
        return Reply.ok().with("ResultData", List.of(videoCounts(v, a)));
    }

    private static Map<String, Object> videoCounts(Map<String, Object> v, Account a) {
        Object likedBy = v.get("LikedBy");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("DianZanShu", num(v.get("DianZanShu")));
        m.put("DianZanState", likedBy instanceof List && ((List<?>) likedBy).contains(a.groupId) ? 1 : 0);
        m.put("ZhuanFaCount", num(v.get("ZhuanFaCount")));
        return m;
    }

    private static Map<String, Object> video(Store store, String typeId) {
        for (Map<String, Object> v : store.table("guideVideos")) {
            if (Json.str(v.get("TypeId")).equals(typeId)) {
                return v;
            }
        }
        return null;
    }

    /** 请求里 EDirID、FourID 指的科目，两者不符时为 null */
    private static Map<String, Object> subjectOf(Call call, Store store) {
        Map<String, Object> subject = store.subject(call.str("FourID"));
        return subject != null && Json.str(subject.get("ExamId")).equals(call.str("EDirID")) ? subject : null;
    }

    /** 科目下 Id 为 id 的章、节或考点 */
    private static Map<String, Object> node(Map<String, Object> parent, String id) {
        for (String level : new String[]{"Chapters", "Sections", "KaoDian"}) {
            for (Map<String, Object> child : Store.rows(parent, level)) {
                if (id.equals(Json.str(child.get("Id")))) {
                    return child;
                }
                Map<String, Object> found = node(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 组一份新卷放进 papers 表，PaperId 接着表里最大的往下编 */
    private static Map<String, Object> newPaper(Store store, String mode, Map<String, Object> subject, String name,
                                                List<String> ids) {
        long next = 1;
        for (Map<String, Object> p : store.table("papers")) {
            next = Math.max(next, num(p.get("PaperId")) + 1);
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("PaperId", next);
        p.put("ZuoTiMoShi", mode);
        p.put("FourID", Json.str(subject.get("SubjectID")));
        p.put("PaperName", name);
        p.put("TimeLimit", (long) ids.size() * MINUTES_PER_QUESTION);
        p.put("SbjIds", new ArrayList<Object>(ids));
        store.table("papers").add(p);
        return p;
    }

    /** 卷面概要：题数、限时、满分、合格分（满分六成）、按题型的说明 "单项选择题:共6题，每题2分<HH>..." */
    private static Map<String, Object> summary(Store store, Map<String, Object> paper) {
        Map<String, int[]> types = new LinkedHashMap<>();
        int count = 0;
        double full = 0;
        for (String id : sbjIds(paper)) {
            Map<String, Object> q = question(store, id);
            if (q != null) {
                String type = Json.str(q.get("SbjType"));
                types.computeIfAbsent(type, k -> new int[1])[0]++;
                count++;
                full += worth(store, type);
            }
        }
        List<String> dec = new ArrayList<>();
        for (Map.Entry<String, int[]> e : types.entrySet()) {
            dec.add(typeName(store, e.getKey()) + ":共" + e.getValue()[0] + "题，每题" + Json.str(worth(store, e.getKey())) + "分");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PaperId", Json.str(paper.get("PaperId")));
        m.put("ZongTiShu", String.valueOf(count));
        m.put("KaoShiTiShu", String.valueOf(count));
        m.put("KaoShiTime", Json.str(paper.get("TimeLimit")));
        m.put("TimeLimit", Json.str(paper.get("TimeLimit")));
        m.put("ManFen", Json.str(full));
        m.put("HeGeFen", String.valueOf(Math.round(full * 0.6)));
        m.put("PaperDec", String.join("<HH>", dec));
        m.put("ZuoTiMoShi", Json.str(paper.get("ZuoTiMoShi")));
        return m;
    }

    /** 一道题的 QuestionsBean；ans 为记录里这道题的作答，没有则空白 */
    private static Map<String, Object> questionBean(Store store, Account a, Map<String, Object> q, int tiHao,
                                                    Map<String, Object> ans) {
        String id = Json.str(q.get("SbjId"));
        String type = Json.str(q.get("SbjType"));
        int[] stats = stats(store, id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("SbjId", id);
        m.put("SbjType", type);
        m.put("SbjTypeName", typeName(store, type));
        m.put("TiHao", String.valueOf(tiHao));
        m.put("Score", Json.str(worth(store, type)));
        m.put("SbjNanDu", difficulty(stats));
        m.put("SbjContentList", List.of(text(Json.str(q.get("SbjContent")))));
        m.put("SbjChoice", q.get("SbjChoice") instanceof List ? q.get("SbjChoice") : new ArrayList<>());
        m.put("Answer", objective(q) ? Json.str(q.get("Answer")) : "");
        if (!objective(q)) {
            m.put("AnswerList", List.of(text(Json.str(q.get("Answer")))));
        }
        m.put("ExplainList", List.of(text(Json.str(q.get("Explain")))));
        m.put("KaoDianList", kaoDianList(store, id));
        m.put("LastAnswer", ans == null ? "" : Json.str(ans.get("Answer")));
        m.put("YongShiTime", ans == null || Json.str(ans.get("YongShiTime")).isEmpty() ? "0" : Json.str(ans.get("YongShiTime")));
        m.put("IsLastError", a.wrong.contains(id) ? "1" : "0");
        m.put("ShouCangId", a.shouCangId(id));
        m.put("QuanZhanZuoDa", String.valueOf(stats[0]));
        m.put("QuanZhanRightRate", String.valueOf(rate(stats)));
        m.put("YiCuoXiang", commonWrong(store, q));
        return m;
    }

    private static Map<String, Object> text(String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("QType", "1");
        m.put("QContent", content);
        return m;
    }

    /** 题所在的考点（章节树外的题为空） */
    private static List<Object> kaoDianList(Store store, String sbjId) {
        for (Map<String, Object> subject : store.table("subjects")) {
            for (Map<String, Object> chapter : Store.rows(subject, "Chapters")) {
                for (Map<String, Object> section : Store.rows(chapter, "Sections")) {
                    for (Map<String, Object> point : Store.rows(section, "KaoDian")) {
                        for (Map<String, Object> q : Store.rows(point, "Questions")) {
                            if (sbjId.equals(Json.str(q.get("SbjId")))) {
                                Map<String, Object> m = new LinkedHashMap<>();
                                m.put("KaoDianId", Json.str(point.get("Id")));
                                m.put("KaoDianName", Json.str(point.get("Name")));
                                return List.of(m);
                            }
                        }
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /** 题库里的一道题：各科章节树里的，或只出现在试卷里的（paperQuestions） */
    static Map<String, Object> question(Store store, String sbjId) {
        for (Map<String, Object> subject : store.table("subjects")) {
            for (Map<String, Object> q : Store.questionsUnder(subject)) {
                if (sbjId.equals(Json.str(q.get("SbjId")))) {
                    return q;
                }
            }
        }
        for (Map<String, Object> q : store.table("paperQuestions")) {
            if (sbjId.equals(Json.str(q.get("SbjId")))) {
                return q;
            }
        }
        return null;
    }

    /** papers 表里的一份卷（种子里的真题、模考，和组出来的卷） */
    static Map<String, Object> paper(Store store, String paperId) {
        for (Map<String, Object> p : store.table("papers")) {
            if (Json.str(p.get("PaperId")).equals(paperId)) {
                return p;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> papers(Store store, String mode, String fourId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : store.table("papers")) {
            if (mode.equals(Json.str(p.get("ZuoTiMoShi"))) && fourId.equals(Json.str(p.get("FourID")))) {
                out.add(p);
            }
        }
        return out;
    }

    private static List<String> sbjIds(Map<String, Object> paper) {
        List<String> ids = new ArrayList<>();
        Object v = paper.get("SbjIds");
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                ids.add(Json.str(o));
            }
        }
        return ids;
    }

    /** 本人这份卷在该模式下最近的一条记录 */
    private static Map<String, Object> latest(Account a, String paperId, String mode) {
        Map<String, Object> found = null;
        for (Map<String, Object> r : a.records) {
            if (paperId.equals(Json.str(r.get("PaperId"))) && mode.equals(Json.str(r.get("ZuoTiMoShi")))) {
                found = r;
            }
        }
        return found;
    }

    private static Map<String, Object> record(Account a, String rid) {
        for (Map<String, Object> r : a.records) {
            if (rid.equals(Json.str(r.get("RId")))) {
                return r;
            }
        }
        return null;
    }

    private static long nextRid(Store store) {
        long next = 1;
        for (Account other : store.accounts.values()) {
            for (Map<String, Object> r : other.records) {
                next = Math.max(next, num(r.get("RId")) + 1);
            }
        }
        return next;
    }

    /** 做过这份卷的人数 */
    private static int takers(Store store, String paperId) {
        int n = 0;
        for (Account other : store.accounts.values()) {
            for (Map<String, Object> r : other.records) {
                if (paperId.equals(Json.str(r.get("PaperId")))) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    /** 模考的参与人数：预约过或做过的人 */
    private static int enlisted(Store store, Map<String, Object> paper) {
        int n = 0;
        String paperId = Json.str(paper.get("PaperId"));
        for (Account other : store.accounts.values()) {
            boolean took = reservations(paper).containsKey(other.groupId);
            for (Map<String, Object> r : other.records) {
                took |= paperId.equals(Json.str(r.get("PaperId")));
            }
            n += took ? 1 : 0;
        }
        return n;
    }

    /** 模考的预约：UserGroupId → {BaoMingId, task_id} */
    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> reservations(Map<String, Object> paper) {
        return (Map<String, Map<String, Object>>) paper.computeIfAbsent("BaoMing", k -> new LinkedHashMap<>());
    }

    private static String contestTime(Map<String, Object> paper, String dayKey, String clock) {
        LocalDate day = LocalDate.now().plusDays(num(paper.get(dayKey)));
        return day.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")) + " " + clock;
    }

    /** 全站做这份卷（已交卷）的平均分 */
    private static String averageScore(Store store, String paperId) {
        double sum = 0;
        int n = 0;
        for (Account other : store.accounts.values()) {
            for (Map<String, Object> r : other.records) {
                if (paperId.equals(Json.str(r.get("PaperId"))) && "0".equals(Json.str(r.get("IsBaoCun")))) {
                    sum += Double.parseDouble(Json.str(r.get("Score")).isEmpty() ? "0" : Json.str(r.get("Score")));
                    n++;
                }
            }
        }
        return Json.str(n == 0 ? 0d : Math.round(sum * 10 / n) / 10d);
    }

    /** 全站交卷、存卷记录里这道题的 {作答次数, 答对次数} */
    private static int[] stats(Store store, String sbjId) {
        int[] s = new int[2];
        for (Map<String, Object> ans : allAnswers(store, sbjId)) {
            s[0]++;
            s[1] += "1".equals(Json.str(ans.get("IsRight"))) ? 1 : 0;
        }
        return s;
    }

    private static List<Map<String, Object>> allAnswers(Store store, String sbjId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Account other : store.accounts.values()) {
            for (Map<String, Object> r : other.records) {
                for (Map<String, Object> ans : RecordApi.answers(r)) {
                    if (sbjId.equals(Json.str(ans.get("SbjId"))) && !Json.str(ans.get("Answer")).isEmpty()) {
                        out.add(ans);
                    }
                }
            }
        }
        return out;
    }

    private static int rate(int[] stats) {
        return stats[0] == 0 ? 0 : Math.round(stats[1] * 100f / stats[0]);
    }

    /** 难度 1..5 由全站正确率定，没人做过为 3 */
    private static String difficulty(int[] stats) {
        return stats[0] == 0 ? "3" : String.valueOf(5 - Math.min(4, rate(stats) / 20));
    }

    /** 全站选得最多的错误答案，没人答错为空 */
    private static String commonWrong(Store store, Map<String, Object> q) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        String best = "";
        for (Map<String, Object> ans : allAnswers(store, Json.str(q.get("SbjId")))) {
            if ("0".equals(Json.str(ans.get("IsRight"))) && objective(q)) {
                String answer = Json.str(ans.get("Answer"));
                int n = counts.merge(answer, 1, Integer::sum);
                if (best.isEmpty() || n > counts.get(best)) {
                    best = answer;
                }
            }
        }
        return best;
    }

    /** 有选项的题（单选、多选、判断）才能判对错；材料分析等主观题不判 */
    private static boolean objective(Map<String, Object> q) {
        return q.get("SbjChoice") instanceof List && !((List<?>) q.get("SbjChoice")).isEmpty();
    }

    /** 多选题不计字母顺序 */
    static boolean isRight(Map<String, Object> q, String answer) {
        return !answer.isEmpty() && sorted(answer).equals(sorted(Json.str(q.get("Answer"))));
    }

    private static String sorted(String letters) {
        char[] c = letters.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** 整数字段，空为 0 */
    private static long num(Object v) {
        String s = Json.str(v);
        return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
    }

    private static Map<String, Object> type(Store store, String sbjType) {
        for (Map<String, Object> t : store.table("questionTypes")) {
            if (Json.str(t.get("SbjType")).equals(sbjType)) {
                return t;
            }
        }
        return null;
    }

    private static String typeName(Store store, String sbjType) {
        Map<String, Object> t = type(store, sbjType);
        return t == null ? "其他题型" : Json.str(t.get("SbjTypeName"));
    }

    /** 该题型每题分值（种子 questionTypes），没写的按 1 分 */
    private static double worth(Store store, String sbjType) {
        Map<String, Object> t = type(store, sbjType);
        return t == null ? 1 : Double.parseDouble(Json.str(t.get("Score")));
    }
}
