/*
 * Collects request parameters in put order and turns them into an org.json object or its string
 * form. The sign, encode and buildRequest methods all return that same JSON string.
 */
package com.welvivio.teachercert.view.net;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口参数：按 put 的顺序组成 req 的 JSON 对象字符串
 */
public class RequestParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public JSONObject toJson() {
        return new JSONObject(params);
    }

    /**
     * Works on the argument, not on this instance's own params.
     */
    public JSONObject toJsonObject(RequestParams requestParams) {
        return requestParams.toJson();
    }

    public String toJson(RequestParams requestParams) {
        return requestParams.toJson().toString();
    }

    public String sign(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String encode(RequestParams requestParams) {
        return toJson(requestParams);
    }

    public String buildRequest(RequestParams requestParams) {
        return toJson(requestParams);
    }
}
