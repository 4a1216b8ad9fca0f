/*
 * Builds the map of text parts that a Retrofit @PartMap parameter takes. Each add wraps a string
 * value as a plain-text UTF-8 body under its field name, and build hands back the map.
 */
package com.welvivio.teachercert.view.net;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 组装 multipart 表单（@PartMap），每个字段一个文本 part
 */
public class MultipartRequestBuilder {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private final Map<String, RequestBody> parts = new LinkedHashMap<>();

    public static MultipartRequestBuilder create() {
        return new MultipartRequestBuilder();
    }

    public static MultipartRequestBuilder getInstance() {
        return new MultipartRequestBuilder();
    }

    public static MultipartRequestBuilder newBuilder() {
        return new MultipartRequestBuilder();
    }

    /**
     * Adding a name again replaces its earlier value, and the LinkedHashMap keeps first-insertion
     * order.
     */
    public MultipartRequestBuilder add(String name, String value) {
        parts.put(name, RequestBody.create(TEXT, value));
        return this;
    }

    public MultipartRequestBuilder addPart(String name, String value) {
        return add(name, value);
    }

    public MultipartRequestBuilder addField(String name, String value) {
        return add(name, value);
    }

    /**
     * Returns the builder's own map, not a copy, so adds made after build still show in it.
     */
    public Map<String, RequestBody> build() {
        return parts;
    }
}
