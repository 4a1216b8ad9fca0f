// 后端替身：首页题库接口（考试类别与科目、章节考点树、首页轮播图）
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("JiaoShiZiGeZhengApp.TiKu.GetLieBiao", HomeApi::list);
        methods.put("JiaoShiZiGeZhengApp.TiKu.KaoDianLianXiListFast", HomeApi::kaoDianTree);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.GetShouYeData", HomeApi::banners);
    }

    // ZYHomeBean / ZYHomeRePlaceClassBean；EDirID 为 "0" 时列考试类别（切换类别页），否则列该类别下的科目（首页标签）
    static Map<String, Object> list(Call call, Store store) {
        if (store.authorized(call) == null) {
            return Reply.loginExpired();
        }
        String dir = call.str("EDirID");
        List<Object> data = new ArrayList<>();
        if ("0".equals(dir)) {
            for (Map<String, Object> c : store.table("categories")) {
                data.add(item(c.get("ExamName"), c.get("ExamId")));
            }
        } else {
            if (store.category(dir) == null) {
                return Reply.fail("没有这个考试类别");
            }
            for (Map<String, Object> s : store.table("subjects")) {
                if (dir.equals(Json.str(s.get("ExamId")))) {
                    data.add(item(s.get("Name"), s.get("SubjectID")));
                }
            }
        }
        return Reply.ok().with("Data", data);
    }

    private static Map<String, Object> item(Object name, Object id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Name", Json.str(name));
        m.put("SubjectID", Json.str(id));
        return m;
    }

    // ZYHomeItemBean；EDirID 考试类别、FourID 科目；章 → 节 → 考点，每层题数与本人已做题数
    static Map<String, Object> kaoDianTree(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> subject = store.subject(call.str("FourID"));
        if (subject == null || !Json.str(subject.get("ExamId")).equals(call.str("EDirID"))) {
            return Reply.fail("没有这个科目");
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> chapter : Store.rows(subject, "Chapters")) {
            List<Object> sections = new ArrayList<>();
            for (Map<String, Object> section : Store.rows(chapter, "Sections")) {
                List<Object> points = new ArrayList<>();
                for (Map<String, Object> point : Store.rows(section, "KaoDian")) {
                    points.add(node(point, a));
                }
                Map<String, Object> n = node(section, a);
                n.put("KaodianList", points);
                sections.add(n);
            }
            Map<String, Object> n = node(chapter, a);
            n.put("SmallZhangJieList", sections);
            data.add(n);
        }
        return Reply.ok().with("Data", data);
    }

    private static Map<String, Object> node(Map<String, Object> row, Account a) {
        List<Map<String, Object>> questions = Store.questionsUnder(row);
        int done = 0;
        for (Map<String, Object> q : questions) {
            if (a.done.contains(Json.str(q.get("SbjId")))) {
                done++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", Json.str(row.get("Id")));
        m.put("Name", Json.str(row.get("Name")));
        m.put("SbjCount", String.valueOf(questions.size()));
        m.put("YiZuoSbjCount", String.valueOf(done));
        return m;
    }

    // ZYInformationCarousel；某考试类别的轮播图，图片与页面地址里的 {host} 换成替身自己
    static Map<String, Object> banners(Call call, Store store) {
        if (store.authorized(call) == null) {
            return Reply.loginExpired();
        }
        String examId = call.str("ExamId");
        if (store.category(examId) == null) {
            return Reply.fail("没有这个考试类别");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> b : store.table("banners")) {
            if (!examId.equals(Json.str(b.get("ExamId")))) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("HuoDongTypeId", Json.str(b.get("HuoDongTypeId")));
            m.put("Title", Json.str(b.get("Title")));
            m.put("ImageUrl", Store.withHost(Json.str(b.get("ImageUrl")), call));
            m.put("NewSrc", Store.withHost(Json.str(b.get("NewSrc")), call));
            m.put("UpdateTime", Json.str(b.get("UpdateTime")));
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("BannerList", list);
        return Reply.ok().with("ResultData", data);
    }
}
