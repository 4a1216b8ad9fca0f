// 后端替身：内存中的全部状态，由 seed.json 起始
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Store {

    /** 种子 "settings"：验证码位数、登录返回的站点值、隐私协议地址等 */
    final Map<String, Object> settings;
    /** 种子 "pages"：路径 → 网页正文（如隐私政策页） */
    final Map<String, Object> pages;
    /** 种子里其余的顶层数组，按名取用（categories 以及后续的题库、课程、订单 ...） */
    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** 手机号 → 账号 */
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** 手机号 → 待用的短信验证码 */
    final Map<String, String> smsCodes = new LinkedHashMap<>();

    private final Random random = new Random();
    private long nextGroupId;

    @SuppressWarnings("unchecked")
    Store(Map<String, Object> seed) {
        Object s = seed.get("settings");
        settings = s instanceof Map ? (Map<String, Object>) s : new LinkedHashMap<>();
        Object pg = seed.get("pages");
        pages = pg instanceof Map ? (Map<String, Object>) pg : new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof List) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object o : (List<Object>) e.getValue()) {
                    rows.add((Map<String, Object>) o);
                }
                tables.put(e.getKey(), rows);
            }
        }
        for (Map<String, Object> row : table("accounts")) {
            Account a = Account.fromSeed(row);
            accounts.put(a.mobile, a);
            nextGroupId = Math.max(nextGroupId, Long.parseLong(a.groupId) + 1);
        }
        if (nextGroupId == 0) {
            nextGroupId = 10001;
        }
        RecordApi.seed(this);
    }

    /** 顺序：系统属性 backend.seed 指定的文件、类路径 /backend/seed.json、./stubs/backend/seed.json */
    @SuppressWarnings("unchecked")
    static Store load() throws IOException {
        String text;
        String path = System.getProperty("backend.seed");
        InputStream in;
        if (path != null && !path.isEmpty()) {
            text = Files.readString(Paths.get(path), StandardCharsets.UTF_8);
        } else if ((in = Store.class.getResourceAsStream("/backend/seed.json")) != null) {
            try (InputStream r = in) {
                text = new String(r.readAllBytes(), StandardCharsets.UTF_8);
            }
        } else {
            Path p = Paths.get("stubs", "backend", "seed.json");
            if (!Files.exists(p)) {
                throw new IOException("找不到 seed.json（可用 -Dbackend.seed=文件 指定）");
            }
            text = Files.readString(p, StandardCharsets.UTF_8);
        }
        return new Store((Map<String, Object>) Json.parse(text));
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    String setting(String key, String def) {
        Object v = settings.get(key);
        return v == null ? def : Json.str(v);
    }

    Account account(String mobile) {
        return accounts.get(mobile);
    }

    /** 按 req 里的 UserAuthKey 找当前登录的账号；找不到即登录已失效 */
    Account authorized(Call call) {
        String key = call.str("UserAuthKey");
        if (key.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (key.equals(a.authKey)) {
                return a;
            }
        }
        return null;
    }

    Account register(String mobile, String password, String likeClass) {
        Account a = new Account();
        a.groupId = String.valueOf(nextGroupId++);
        a.mobile = mobile;
        a.password = password;
        a.likeClass = likeClass;
        a.info.put("NickName", mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
        accounts.put(mobile, a);
        return a;
    }

    String newAuthKey() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    /** 考试类别（categories 表）里的一行，没有则 null */
    Map<String, Object> category(String examId) {
        for (Map<String, Object> c : table("categories")) {
            if (Json.str(c.get("ExamId")).equals(examId)) {
                return c;
            }
        }
        return null;
    }

    /** 科目（subjects 表）里的一行，没有则 null */
    Map<String, Object> subject(String subjectId) {
        for (Map<String, Object> s : table("subjects")) {
            if (Json.str(s.get("SubjectID")).equals(subjectId)) {
                return s;
            }
        }
        return null;
    }

    /** 种子里某行下的子数组（Chapters、Sections、KaoDian、Questions），没有则空 */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Map<String, Object> row, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object v = row.get(key);
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                out.add((Map<String, Object>) o);
            }
        }
        return out;
    }

    /** 科目、章、节或考点之下的全部题，按种子顺序 */
    static List<Map<String, Object>> questionsUnder(Map<String, Object> node) {
        List<Map<String, Object>> out = new ArrayList<>(rows(node, "Questions"));
        for (String level : new String[]{"Chapters", "Sections", "KaoDian"}) {
            for (Map<String, Object> child : rows(node, level)) {
                out.addAll(questionsUnder(child));
            }
        }
        return out;
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** 给号码发新验证码，写到日志里；旧的作废 */
    String sendSms(String mobile) {
        int len = Integer.parseInt(setting("smsCodeLength", "4"));
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < len; k++) {
            b.append(random.nextInt(10));
        }
        String code = b.toString();
        smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    boolean smsMatches(String mobile, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(mobile));
    }

    /** 把设置里的 {host} 换成这次请求的 Host，使地址指回替身自己 */
    static String withHost(String value, Call call) {
        return value.replace("{host}", call.host);
    }
}
