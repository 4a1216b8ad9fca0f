// 后端替身：学习中心与点播接口（已购类别、课时列表、播放线路、播放心跳、学习时长、播放日志、课件评价、课时题库）与课时视频
package backend;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 课时来自 CourseApi 的 packages（套餐 → Classes → Lessons）。课时视频在播放站点下的 "课时id/" 目录里：
 * low.m3u8（标清）、mid.m3u8、high.m3u8 与分片 0.ts、1.ts …，由 video() 按课时生成。
 * 种子：playLines（切换线路）、lessonPapers（课时 → 试卷 PaperId）、playRecords（UserGroupId、LessonId、PlayPosition
 * 毫秒、Duration、Time，播放心跳写入，OrderApi 也读它）。运行中另记 studyTimes、playLogs、lessonEvaluations。
 */
final class LessonApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern VIDEO = Pattern.compile("/[^/]+/(\\d+)/(?:(low|mid|high)\\.m3u8|(\\d+)\\.ts)");
    /** 每个课时视频的分片数与每片秒数 */
    private static final int SEGMENTS = 3;
    private static final int SEGMENT_SECONDS = 10;
    private static final int TS_PACKETS = 64;
    /** ZuoTiMoShi → 课时题库里的试卷类型名（app 据此选做题模式） */
    private static final Map<String, String> PAPER_TYPES = Map.of("1", "智能组卷", "2", "章节练习", "3", "历年真题", "4", "模考大赛");

    private LessonApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("Android.WangXiaoV2.GetChooseClassShiChang", LessonApi::studyInfo);
        methods.put("JiaoShiZiGeZhengApp.KeCheng.GetYiGouMai", LessonApi::boughtExams);
        methods.put("Android.WangXiaoV2.GetClassLessonListNewOne", LessonApi::classLessons);
        methods.put("Android.WangXiaoV2.GetLessonListByLessonId", LessonApi::lessonPage);
        methods.put("JiaoShiZiGeZhengApp.KeCheng.GetLessonListByLessonId", LessonApi::lessonPage);
        methods.put("Common.APP.XianLuQieHuan", LessonApi::playLines);
        methods.put("Android.Auth.PlayOnline", LessonApi::playOnline);
        methods.put("Common.APP.ServerlogPlay", LessonApi::playLog);
        methods.put("JianZaoApi.JZSCourseV4.KeChengShiChengJiLuAdd", LessonApi::studyTime);
        methods.put("Android.WangXiao.JiaoShiKeJianPingJia", (call, store) -> evaluate(call, store, "teacher", "Learning", "Difficulty", "Easy", "Detailed"));
        methods.put("Android.WangXiao.KeJianPingJia", (call, store) -> evaluate(call, store, "courseware", "Smooth", "Handout", "Volume"));
        methods.put("Android.WangXiao.GetTExamPaperListByLessonClassId", LessonApi::lessonPapers);
    }

    /** 课时视频：种子 playLines 的两条线路（{host}/video、{host}/video2）都指向这里 */
    static void registerPages(Map<String, Resource> resources) {
        resources.put("/video/", LessonApi::video);
        resources.put("/video2/", LessonApi::video);
    }

    // ZYStudyBean；站点设置与本人最近听过的一课（没有时 LessonObj 的 TsTopUrl 为空）
    static Map<String, Object> studyInfo(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : new String[]{"SiteTypeValue", "SiteDownTypeValue", "SiteBoFangProtocol", "SiteBoFangValue",
                "SiteDownProtocol", "SiteDownValue", "CloseDown"}) {
            data.put(k, Store.withHost(store.setting(k, ""), call));
        }
        data.put("SiteBoFangPCDN", store.setting("SiteBoFangPCDN", "0"));
        data.put("SiteDownPCDN", store.setting("SiteDownPCDN", "0"));
        Map<String, Object> last = null;
        for (Map<String, Object> r : records(store, a)) {
            if (last == null || Json.str(r.get("Time")).compareTo(Json.str(last.get("Time"))) >= 0) {
                last = r;
            }
        }
        Map<String, Object> lessonObj = new LinkedHashMap<>();
        lessonObj.put("LessonId", 0);
        lessonObj.put("TsTopUrl", "");
        Map<String, Object> top = new LinkedHashMap<>();
        if (last != null) {
            Map<String, Object> l = CourseApi.lesson(store, Json.str(last.get("LessonId")));
            lessonObj = lessonRow(store, a, l);
            top.put("ClassId", lessonObj.get("ClassId"));
            top.put("LastListen", Json.str(last.get("Time")));
        }
        top.put("LessonObj", lessonObj);
        data.put("TopInfo", top);
        return Reply.ok().with("ResultData", data);
    }

    // ZYSwitchDirectoryBean；本人已报名/已购套餐所在的考试类别，ExamID 那一类排在最前
    static Map<String, Object> boughtExams(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String current = call.str("ExamID");
        if (store.category(current) == null) {
            return Reply.fail("没有这个考试类别");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : store.table("categories")) {
            String examId = Json.str(c.get("ExamId"));
            if (owned(store, a, examId).isEmpty()) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ExamName", Json.str(c.get("ExamName")));
            m.put("ExamId", Integer.parseInt(examId));
            list.add(examId.equals(current) ? 0 : list.size(), m);
        }
        if (list.isEmpty()) {
            return Reply.fail("暂无已购买的课程");
        }
        return Reply.ok().with("ResultData", Map.of("ClassNameList", list));
    }

    /**
     * ZYClassTypeBean；某考试类别（SubjectId）某班型（ClassType）下本人已购的班级与课时。ClassId 为 0 时取第一个班级，
     * ClassList 列出该班型的全部已购班级
     */
    static Map<String, Object> classLessons(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String type = call.str("ClassType");
        List<Map<String, Object>> classes = new ArrayList<>();
        for (Map<String, Object> p : owned(store, a, call.str("SubjectId"))) {
            for (Map<String, Object> c : Store.rows(p, "Classes")) {
                if (type.equals(Json.str(c.get("ClassType")))) {
                    classes.add(c);
                }
            }
        }
        if (classes.isEmpty()) {
            return Reply.fail("没有已购买的班级");
        }
        Map<String, Object> chosen = classes.get(0);
        for (Map<String, Object> c : classes) {
            if (Json.str(c.get("ClassId")).equals(call.str("ClassId"))) {
                chosen = c;
            }
        }
        List<Object> classList = new ArrayList<>();
        for (Map<String, Object> c : classes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ClassName", Json.str(c.get("ClassTypeName")));
            m.put("ClassId", number(Json.str(c.get("ClassId"))));
            m.put("IsCurrentLesson", c == chosen ? 1 : 0);
            classList.add(m);
        }
        Map<String, Object> data = page(store, a, chosen, number(call.str("PageIndex")), number(call.str("PageSize")));
        data.put("ClassList", classList);
        return Reply.ok().with("ResultData", data);
    }

    // ZYClassTypeBean；课时所在班级的课时，按 PageIndex 分页
    static Map<String, Object> lessonPage(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> l = CourseApi.lesson(store, call.str("LessonId"));
        if (l == null) {
            return Reply.fail("没有这个课时");
        }
        return Reply.ok().with("ResultData", page(store, a, CourseApi.klass(l), number(call.str("PageIndex")), number(call.str("PageSize"))));
    }

    private static Map<String, Object> page(Store store, Account a, Map<String, Object> c, int pageIndex, int pageSize) {
        List<Map<String, Object>> lessons = Store.rows(c, "Lessons");
        int index = Math.max(1, pageIndex);
        int size = pageSize > 0 ? pageSize : 10;
        int total = Math.max(1, (lessons.size() + size - 1) / size);
        List<Object> rows = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(lessons.size(), index * size); i++) {
            rows.add(lessonRow(store, a, CourseApi.lesson(store, Json.str(lessons.get(i).get("LessonId")))));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("HaveNextPage", index < total ? 1 : 0);
        data.put("PageIndex", index);
        data.put("TotalPage", total);
        data.put("LessonList", rows);
        return data;
    }

    /** 一个课时：视频路径相对播放站点；PlayPosition 为本人上次播到的毫秒数 */
    static Map<String, Object> lessonRow(Store store, Account a, Map<String, Object> l) {
        Map<String, Object> c = CourseApi.klass(l);
        Map<String, Object> p = CourseApi.pack(l);
        String lessonId = Json.str(l.get("LessonId"));
        String examId = Json.str(p.get("ExamId"));
        Map<String, Object> exam = store.category(examId);
        Map<String, Object> subject = store.subject(Json.str(c.get("SubjectId")));
        Map<String, Object> record = record(store, a, lessonId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("LessonId", number(lessonId));
        m.put("LessonName", Json.str(l.get("LessonName")));
        m.put("ShiChang", Json.str(l.get("ShiChang")));
        m.put("TsTopUrl", lessonId);
        m.put("MidPath", lessonId + "/mid.m3u8");
        m.put("HighPath", lessonId + "/high.m3u8");
        m.put("PlayPosition", record == null ? 0 : number(Json.str(record.get("PlayPosition"))));
        m.put("IsAllow", CourseApi.owns(store, a, Json.str(p.get("PackageId"))) ? 1 : 0);
        m.put("CloseDown", number(store.setting("CloseDown", "0")));
        m.put("ClassId", number(Json.str(c.get("ClassId"))));
        m.put("ClassType", number(Json.str(c.get("ClassType"))));
        m.put("ClassTypeName", Json.str(c.get("ClassTypeName")));
        m.put("SubjectId", number(Json.str(c.get("SubjectId"))));
        m.put("ESubjectId", number(Json.str(c.get("SubjectId"))));
        m.put("ESubjectIdName", subject == null ? "" : Json.str(subject.get("Name")));
        m.put("EFourColumnID", number(Json.str(c.get("SubjectId"))));
        m.put("EFourColumnIDName", subject == null ? "" : Json.str(subject.get("Name")));
        m.put("EExamId", number(examId));
        m.put("EExamIdName", exam == null ? "" : Json.str(exam.get("ExamName")));
        m.put("ShouCangId", shouCangId(store, a, lessonId));
        return m;
    }

    // ZYVideoPlayLineBean；可切换的播放线路
    static Map<String, Object> playLines(Call call, Store store) {
        if (store.authorized(call) == null) {
            return Reply.loginExpired();
        }
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> line : store.table("playLines")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TableId", Json.str(line.get("TableId")));
            m.put("HttpProtocol", Json.str(line.get("HttpProtocol")));
            m.put("TableIdName", Json.str(line.get("TableIdName")));
            m.put("SiteBoFangValue", Store.withHost(Json.str(line.get("SiteBoFangValue")), call));
            lines.add(m);
        }
        return Reply.ok().with("Data", lines);
    }

    // ZYUploadCurrDuration；播放心跳：记下本人该课时播到的位置（毫秒）
    static Map<String, Object> playOnline(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String lessonId = call.str("LessonId");
        if (CourseApi.lesson(store, lessonId) == null) {
            return Reply.fail("没有这个课时");
        }
        int position = number(call.str("CurrPosition"));
        if (position < 0) {
            return Reply.fail("播放位置不对");
        }
        Map<String, Object> r = record(store, a, lessonId);
        if (r == null) {
            r = new LinkedHashMap<>();
            r.put("UserGroupId", a.groupId);
            r.put("LessonId", lessonId);
            store.table("playRecords").add(r);
        }
        r.put("PlayPosition", String.valueOf(position));
        r.put("Duration", call.str("CurrDuration"));
        r.put("IsOnline", call.str("IsOnline"));
        r.put("Time", LocalDateTime.now().format(TIME));
        return Reply.ok();
    }

    // ZYVideoPlayLineBean；播放出错的日志
    static Map<String, Object> playLog(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("UserGroupId", a.groupId);
        for (String k : new String[]{"LessonId", "Brand", "UserIP", "PlayUrl", "MessLog"}) {
            log.put(k, call.str(k));
        }
        log.put("Time", LocalDateTime.now().format(TIME));
        store.table("playLogs").add(log);
        return Reply.ok().with("Data", new ArrayList<>());
    }

    // ZYAddressDelete；一次播放（以开始时间 ShiJian 区分）累计的学习秒数，同一次再报时以新值为准
    @SuppressWarnings("unchecked")
    static Map<String, Object> studyTime(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Object learnTime = call.req.get("LearnTime");
        if (!(learnTime instanceof List) || ((List<Object>) learnTime).isEmpty()) {
            return Reply.fail("没有学习时长");
        }
        for (Object o : (List<Object>) learnTime) {
            Map<String, Object> item = (Map<String, Object>) o;
            String when = Json.str(item.get("ShiJian"));
            int seconds = number(Json.str(item.get("ShiChang")));
            if (when.isEmpty() || seconds < 0) {
                return Reply.fail("学习时长不对");
            }
            Map<String, Object> row = null;
            for (Map<String, Object> t : store.table("studyTimes")) {
                if (a.groupId.equals(t.get("UserGroupId")) && when.equals(t.get("ShiJian"))) {
                    row = t;
                }
            }
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("UserGroupId", a.groupId);
                row.put("ShiJian", when);
                store.table("studyTimes").add(row);
            }
            row.put("ShiChang", seconds);
        }
        return Reply.ok().with("Data", new ArrayList<>());
    }

    /**
     * ZYShiZiEvaluateBean / ZYVideoEvaluateBean（multipart）；CoursewareId 为课时 id。各项星级 0（未评）到 5；
     * ImgCount 张图片在 ImageList_1..n
     */
    private static Map<String, Object> evaluate(Call call, Store store, String kind, String... ratings) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String lessonId = call.str("CoursewareId");
        if (CourseApi.lesson(store, lessonId) == null) {
            return Reply.fail("没有这个课件");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("UserGroupId", a.groupId);
        row.put("Kind", kind);
        row.put("LessonId", lessonId);
        row.put("ClassId", call.str("ClassId"));
        for (String k : ratings) {
            int stars = number(call.str(k));
            if (stars < 0 || stars > 5) {
                return Reply.fail("星级不对");
            }
            row.put(k, stars);
        }
        int images = number(call.str("ImgCount"));
        List<String> imageList = new ArrayList<>();
        for (int i = 1; i <= images; i++) {
            String image = call.param("ImageList_" + i);
            if (image.isEmpty()) {
                return Reply.fail("图片不全");
            }
            imageList.add(image);
        }
        row.put("Content", call.str("Content"));
        row.put("Images", imageList);
        row.put("Time", LocalDateTime.now().format(TIME));
        store.table("lessonEvaluations").add(row);
        return Reply.ok().with("errMsg", "评价成功" + (imageList.isEmpty() ? "" : "，收到" + imageList.size() + "张图片"));
    }

    // ZYPaper；与课时关联的试卷（种子 lessonPapers），PaperTypeName 按做题模式
    static Map<String, Object> lessonPapers(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String lessonId = call.str("LessonId");
        if (CourseApi.lesson(store, lessonId) == null) {
            return Reply.fail("没有这个课时");
        }
        List<Object> papers = new ArrayList<>();
        for (Map<String, Object> link : store.table("lessonPapers")) {
            if (!lessonId.equals(Json.str(link.get("LessonId")))) {
                continue;
            }
            for (Object id : (List<?>) link.get("PaperIds")) {
                for (Map<String, Object> p : store.table("papers")) {
                    if (Json.str(id).equals(Json.str(p.get("PaperId")))) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("PaperId", number(Json.str(p.get("PaperId"))));
                        m.put("PaperName", Json.str(p.get("PaperName")));
                        m.put("PaperTypeName", PAPER_TYPES.getOrDefault(Json.str(p.get("ZuoTiMoShi")), ""));
                        m.put("TotalCount", String.valueOf(((List<?>) p.get("SbjIds")).size()));
                        m.put("ESubjectId", Json.str(p.get("FourID")));
                        papers.add(m);
                    }
                }
            }
        }
        return Reply.ok().with("ResultData", papers);
    }

    /** /站点/课时id/low|mid|high.m3u8 与 /站点/课时id/n.ts；课时不存在时为 null（404） */
    static byte[] video(String path, Store store) {
        Matcher m = VIDEO.matcher(path);
        if (!m.matches() || CourseApi.lesson(store, m.group(1)) == null) {
            return null;
        }
        if (m.group(3) == null) {
            StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                    + "\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < SEGMENTS; i++) {
                b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(i).append(".ts\n");
            }
            return b.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
        }
        int segment = Integer.parseInt(m.group(3));
        if (segment >= SEGMENTS) {
            return null;
        }
        // MPEG-TS 空包（PID 0x1FFF），负载里写课时 id 与分片号，分片之间内容不同
        byte[] ts = new byte[TS_PACKETS * 188];
        byte[] tag = (m.group(1) + "/" + segment).getBytes(StandardCharsets.US_ASCII);
        // Every packet carries the null PID, so a player finds no audio or video in these
        // segments, unlike a real lesson video.
        for (int p = 0; p < TS_PACKETS; p++) {
            int at = p * 188;
            ts[at] = 0x47;
            ts[at + 1] = 0x1F;
            ts[at + 2] = (byte) 0xFF;
            ts[at + 3] = (byte) (0x10 | (p & 0x0F));
            System.arraycopy(tag, 0, ts, at + 4, tag.length);
        }
        return ts;
    }

    /** 本人已报名/已购的、某考试类别下的套餐 */
    private static List<Map<String, Object>> owned(Store store, Account a, String examId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : CourseApi.packages(store)) {
            if (examId.equals(Json.str(p.get("ExamId"))) && CourseApi.owns(store, a, Json.str(p.get("PackageId")))) {
                out.add(p);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> records(Store store, Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.table("playRecords")) {
            if (a.groupId.equals(Json.str(r.get("UserGroupId"))) && CourseApi.lesson(store, Json.str(r.get("LessonId"))) != null) {
                out.add(r);
            }
        }
        return out;
    }

    private static Map<String, Object> record(Store store, Account a, String lessonId) {
        for (Map<String, Object> r : records(store, a)) {
            if (lessonId.equals(Json.str(r.get("LessonId")))) {
                return r;
            }
        }
        return null;
    }

    private static int shouCangId(Store store, Account a, String lessonId) {
        for (Map<String, Object> f : store.table("lessonFavorites")) {
            if (a.groupId.equals(Json.str(f.get("UserGroupId"))) && lessonId.equals(Json.str(f.get("LessonId")))) {
                return number(Json.str(f.get("ShouCangId")));
            }
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
