// 后端替身：一次 APIService.aspx 调用，取出 method、v、req（GET 查询串、urlencoded 或 multipart POST）
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {

    final String method;
    final String v;
    /** 查询串与表单/分段里的全部字段（method、v、req、timestamp、UImg ...） */
    final Map<String, String> params;
    /** req 解析出的 JSON 对象 */
    final Map<String, Object> req;
    /** 请求的 Host 头，用于拼本机地址 */
    final String host;

    private Call(Map<String, String> params, String host) {
        this.params = params;
        this.host = host;
        this.method = params.getOrDefault("method", "");
        this.v = params.getOrDefault("v", "");
        this.req = parseReq(params.get("req"));
    }

    static Call read(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, boundary(type), params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
        }
        return new Call(params, host);
    }

    /** req 里的字段，数字按字符串取，缺省为 "" */
    String str(String key) {
        return Json.str(req.get(key));
    }

    String param(String key) {
        return params.getOrDefault(key, "");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> parseReq(String raw) {
        if (raw == null || raw.trim().isEmpty()) {
            return Collections.emptyMap();
        }
        String text = raw.trim();
        // 客户端若自己先编码过一次，这里再解一次
        for (int n = 0; n < 2 && !text.startsWith("{") && text.contains("%"); n++) {
            text = URLDecoder.decode(text, StandardCharsets.UTF_8).trim();
        }
        try {
            Object o = Json.parse(text);
            return o instanceof Map ? (Map<String, Object>) o : Collections.emptyMap();
        } catch (RuntimeException e) {
            return Collections.emptyMap();
        }
    }

    private static void parseForm(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String val = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(val, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    // 按 ISO-8859-1 切分，保持字节不变，每段值再按 UTF-8 还原
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> out) {
        if (boundary.isEmpty()) {
            return;
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        for (String part : all.split(java.util.regex.Pattern.quote(delim))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    int at = line.indexOf("name=\"");
                    if (at >= 0) {
                        name = line.substring(at + 6, line.indexOf('"', at + 6));
                    }
                }
            }
            if (name != null) {
                out.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
