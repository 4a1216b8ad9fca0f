// 后端替身：一个用户账号（手机号、密码、用户组 id、感兴趣的考试类别、隐私协议、当前授权码）
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Account {

    String groupId;
    String mobile;
    String password;
    /** 感兴趣的考试类别 ExamId，如 1930 */
    String likeClass;
    boolean agreed;
    /** 最近一次登录发的授权码，新登录会替换 */
    String authKey;
    /** 做过的题 SbjId（种子 "Done"），首页树的已做数由此算出 */
    final Set<String> done = new LinkedHashSet<>();
    /** 已读的通知 TableId（种子 "ReadNotices"） */
    final Set<String> readNotices = new LinkedHashSet<>();
    /**
     * 交卷或保存的试卷，一份一条，新的在后（种子 "answerRecords"）。键：RId、PaperId、PaperName、ZuoTiMoShi（1 智能组卷、
     * 2 考点练习、3 历年真题、4 模考大赛）、EDirID、FourID、IsBaoCun（"0" 已交卷、"1" 保存未完成）、
     * StartTime/StopTime（yyyy-MM-dd HH:mm:ss）、KaoShiTime（用时，秒）、Score（得分）、ManFen（满分）、
     * Answers[{SbjId, SbjType, Answer, IsRight "1"/"0", Score（该题分值）}]
     */
    final List<Map<String, Object>> records = new ArrayList<>();
    /** 错题本：答错过的题 SbjId（种子 "answerRecords"） */
    final Set<String> wrong = new LinkedHashSet<>();
    /** 收藏的题：ShouCangId → {SbjId, PaperId, FenLei（做题模式）, FourID, DateTime}（种子 "answerRecords"） */
    final Map<String, Map<String, Object>> collected = new LinkedHashMap<>();
    /** 种子里其余字段（NickName 等），留给个人资料类接口 */
    final Map<String, Object> info = new LinkedHashMap<>();

    /** 某题的收藏号，没收藏为 "0" */
    String shouCangId(String sbjId) {
        for (Map.Entry<String, Map<String, Object>> e : collected.entrySet()) {
            if (sbjId.equals(Json.str(e.getValue().get("SbjId")))) {
                return e.getKey();
            }
        }
        return "0";
    }

    static Account fromSeed(Map<String, Object> m) {
        Account a = new Account();
        a.info.putAll(m);
        a.groupId = Json.str(a.info.remove("UserGroupId"));
        a.mobile = Json.str(a.info.remove("Mobile"));
        a.password = Json.str(a.info.remove("Password"));
        a.likeClass = Json.str(a.info.remove("LikeClass"));
        a.agreed = "1".equals(Json.str(a.info.remove("IsAgree")));
        addAll(a.done, a.info.remove("Done"));
        addAll(a.readNotices, a.info.remove("ReadNotices"));
        return a;
    }

    private static void addAll(Set<String> to, Object list) {
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                to.add(Json.str(o));
            }
        }
    }
}
