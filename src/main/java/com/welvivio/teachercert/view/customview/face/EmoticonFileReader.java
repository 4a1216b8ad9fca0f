/*
 * Reads the emoticon list from the assets file as UTF-8 text, one trimmed line per entry, and
 * skips blank lines. Splitting each entry is left to the caller.
 */
package com.welvivio.teachercert.view.customview.face;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取 assets 里的表情清单，每行“图片文件名,[表情文字]”
 */
public class EmoticonFileReader {

    static final String FILE_NAME = "emoticons.txt";

    public static List<String> read(Context context) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(FILE_NAME), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!TextUtils.isEmpty(line.trim())) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            // Any read failure, including a missing file, returns null instead of the lines read
            // so far, so callers must tell null apart from an empty list.
            return null;
        }
        return lines;
    }
}
