// 后端替身：代替 app 的服务端 APIService.aspx，JDK HttpServer 监听 127.0.0.1，按 method 字符串分派
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendStub {

    public static final int DEFAULT_PORT = 8089;

    /** method 字符串 → 处理者；每个功能一个文件，在这里登记 */
    static final Map<String, Handler> METHODS = new HashMap<>();

    /** 路径前缀 → 生成的资源（图片、通知页），seed 'pages' 里没有的路径再查这里 */
    static final Map<String, Resource> RESOURCES = new LinkedHashMap<>();

    static {
        AccountApi.register(METHODS);
        HomeApi.register(METHODS);
        MessageApi.register(METHODS);
        MessageApi.registerPages(RESOURCES);
        PaperApi.register(METHODS);
        UserApi.register(METHODS);
        UserApi.registerPages(RESOURCES);
        Png.registerPages(RESOURCES);
        LiveApi.register(METHODS);
        QaApi.register(METHODS);
        QaApi.registerPages(RESOURCES);
        RecordApi.register(METHODS);
        RecordApi.registerPages(RESOURCES);
        OrderApi.register(METHODS);
        CourseApi.register(METHODS);
        LessonApi.register(METHODS);
        LessonApi.registerPages(RESOURCES);
    }

    private static HttpServer server;
    private static Store store;

    private BackendStub() {
    }

    public static void main(String[] args) throws IOException {
        int port = start(configuredPort());
        System.out.println("backend stand-in: http://127.0.0.1:" + port + "/APIService.aspx/");
    }

    /** 端口：系统属性 backend.port，其次环境变量 BACKEND_PORT，默认 8089 */
    public static int configuredPort() {
        String p = System.getProperty("backend.port");
        if (p == null || p.isEmpty()) {
            p = System.getenv("BACKEND_PORT");
        }
        return p == null || p.isEmpty() ? DEFAULT_PORT : Integer.parseInt(p.trim());
    }

    /** 每次启动都从种子重建状态；port 为 0 时用任一空闲端口，返回实际端口 */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = Store.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendStub::serve);
        // 一个请求卡住（客户端不再读）不能挡住后面的请求
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** 某号码尚未用掉的短信验证码，没有则 null */
    public static String lastSmsCode(String mobile) {
        Store s = store;
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return s.smsCodes.get(mobile);
        }
    }

    /** 某张表（如埋点记录 tracking）此刻的行，供测试查看 */
    public static List<Map<String, Object>> rows(String table) {
        Store s = store;
        if (s == null) {
            return new ArrayList<>();
        }
        synchronized (s) {
            return new ArrayList<>(s.table(table));
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            Store s = store;
            // 基础地址可能带前缀（如 /api/），只看最后一段
            if (trimmed.toLowerCase().endsWith("/apiservice.aspx")) {
                Call call = Call.read(ex);
                Map<String, Object> answer;
                synchronized (s) {
                    answer = dispatch(call, s);
                }
                send(ex, 200, "application/json; charset=utf-8", Json.write(answer));
            } else if (s.pages.containsKey(path)) {
                send(ex, 200, "text/html; charset=utf-8", Json.str(s.pages.get(path)));
            } else {
                byte[] body = resource(path, s);
                if (body != null) {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8", body);
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Json.write(Reply.fail("服务器错误：" + e).with("errCode", "500")));
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> dispatch(Call call, Store s) {
        Handler h = METHODS.get(call.method);
        if (h == null) {
            return Reply.fail("未知的接口方法：" + call.method).with("Message", "未知的接口方法：" + call.method);
        }
        return h.handle(call, s);
    }

    private static byte[] resource(String path, Store s) {
        for (Map.Entry<String, Resource> e : RESOURCES.entrySet()) {
            if (path.startsWith(e.getKey())) {
                synchronized (s) {
                    return e.getValue().get(path, s);
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
