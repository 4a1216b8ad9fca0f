/*
 * Loads emoticon definitions, groups them into fixed-size pages for a picker, and turns bracketed
 * tokens in text into inline image spans. load reads lines through EmoticonFileReader;
 * loadEmoticons fills emoticonMap (token text to drawable name) and the emoticons list, then
 * buildPage slices that list into pages. replaceEmoticons uses emoticonMap to decorate arbitrary
 * text, while buildEmoticonText wraps a single token for the picker cells and the input box. One
 * shared instance holds all this state, so load must run before pages are read or tokens are
 * expected to be replaced.
 */
package com.welvivio.teachercert.view.customview.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.welvivio.teachercert.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {
    private static FaceManager instance;

    /**
     * Count of real emoticons per page; buildPage appends one delete entry after them, so each
     * page holds 21 items.
     */
    private int pageSize = 20; // 每页表情数量
    private HashMap<String, String> emoticonMap = new HashMap<>(); // 表情资源Map
    private List<Emoticon> emoticons = new ArrayList<>(); // 表情集
    /**
     * Public because FaceRelativeLayout reads this list directly when it is inflated.
     */
    public List<List<Emoticon>> pages = new ArrayList<>();  // 分页表情集

    private FaceManager() {

    }

    /**
     * Created on the first call and returned on every later call, so all callers share the same
     * map and pages.
     */
    public static FaceManager getInstance() {
        if (instance == null) {
            instance = new FaceManager();
        }
        return instance;
    }

    /**
     *  处理文本中的表情
     * @param context 上下文
     * @param content 待转义的文本
     */
    public SpannableString replaceEmoticons(Context context, String content) {
        SpannableString spannableString = new SpannableString(content);
        // Matches '[' followed by one or more characters other than ']' and a closing ']', so
        // every candidate is a bracketed run of text.
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        try {
            // Any exception during lookup is logged and the string is returned with whatever spans
            // were already set.
            applyEmoticons(context, spannableString, pattern, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }

    /**
     *  构造带有表情字符串信息
     * @param context 上下文
     * @param resId 表情资源Id
     * @param text 表情字符
     */
    public SpannableString buildEmoticonText(Context context, int resId, String text) {
        // Null or empty text yields null, which is how FaceAdapter recognises blank padding cells.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Drawable d = context.getResources().getDrawable(resId);
        // Bounds give the drawable its drawn size of 80 by 80 pixels, larger than the 60 used
        // inside running text.
        d.setBounds(0, 0, 80, 80);
        EmoticonSpan span = new EmoticonSpan(d, 4);

        SpannableString spannable = new SpannableString(text);
        // The span covers the whole token, so the image is drawn in place of its text.
        spannable.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     *  处理字符串中表情
     * @param context 上下文
     * @param spannable 传入的字符串
     * @param pattern 正则规则
     * @param start 起始坐标
     */
    private void applyEmoticons(Context context, SpannableString spannable, Pattern pattern, int start) throws Exception {
        // Each call rescans from the start, skips matches before start, spans the first known
        // token, then recurses from its end and breaks. Example: "[a]x[b]" with both known spans
        // 0..3, recurses with start 3, skips the match at 0, spans 4..7, and stops because 7
        // equals the length.
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            int k = matcher.start();
            String value = matcher.group();
            if (k < start) {
                continue;
            }
            String emoticonResName = emoticonMap.get(value);
            // Tokens with no map entry are left as plain text and the scan moves to the next
            // match.
            if (TextUtils.isEmpty(emoticonResName)) {
                continue;
            }
            int resId = context.getResources().getIdentifier(emoticonResName, "drawable", context.getPackageName());
            // A drawable name that does not resolve to a resource is skipped the same way.
            if (resId == 0) {
                continue;
            }
            Drawable d = context.getResources().getDrawable(resId);
            d.setBounds(0, 0, 60, 60);
            EmoticonSpan span = new EmoticonSpan(d, 4);

            int end = k + value.length();
            spannable.setSpan(span, k, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (end < spannable.length()) {
                applyEmoticons(context, spannable, pattern, end);
            }
            break;
        }
    }

    public List<List<Emoticon>> getPages() {
        return pages;
    }

    public void load(Context context) {
        if (pages == null || pages.size() < 0) {
            return;
        }
        // A null result is handled in loadEmoticons by loading nothing.
        List<String> list = EmoticonFileReader.read(context);
        loadEmoticons(list, context);
    }

    private void loadEmoticons(List<String> list, Context context) {
        if (list == null) {
            return;
        }
        try {
            for (String string : list) {
                // 每行格式: 文件名,表情文字
                String[] values = string.split(",");

                // 去掉扩展名得到 drawable 名称
                String key = values[0].substring(0, values[0].lastIndexOf("."));
                // The token is mapped before the resource check, so a token whose drawable cannot
                // be resolved still lands in the map; applyEmoticons repeats the lookup and skips
                // it.
                emoticonMap.put(values[1], key);

                int resId = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
                // Unresolved drawables are kept out of the picker list.
                if (resId == 0) {
                    continue;
                }
                Emoticon emoticon = new Emoticon();
                emoticon.setResId(resId);
                emoticon.setText(values[1]);
                emoticon.setDrawableName(key);
                emoticons.add(emoticon);
            }
            // Floating-point division rounded up: 45 emoticons gives 3 pages, 40 gives 2;
            // 0 emoticons gives 1 page of padding only.
            int size = Math.max(1, (int) Math.ceil((double) emoticons.size() / pageSize));
            for (int i = 0; i < size; i++) {
                pages.add(buildPage(i));
            }

        } catch (Exception e) {
            // A malformed line, such as one without a comma or without a dot, throws out of the
            // loop, so later lines and all page building are skipped.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Copies slice index of emoticons, pads it with blank entries and appends a delete entry.
     * Example with 45 emoticons: page 2 starts at 40, takes 40..45 (5 items), adds 15 blanks and
     * then the delete entry for 21 items.
     */
    private List<Emoticon> buildPage(int index) {
        List<Emoticon> subList;
        int startIndex = index * pageSize;
        // Only the last page can run past the end of the list and take a shorter slice.
        if ((index + 1) * pageSize > emoticons.size()) {
            subList = new ArrayList<>();
            subList.addAll(emoticons.subList(startIndex, emoticons.size()));
        } else {
            subList = new ArrayList<>();
            subList.addAll(emoticons.subList(startIndex, startIndex + pageSize));
        }

        if (subList.size() < pageSize) {
            for (int i = subList.size(); i < pageSize; i++) {
                // A default Emoticon has resId 0 and null text, so it shows nothing and ignores
                // taps.
                Emoticon emoticon = new Emoticon();
                subList.add(emoticon);
            }
        }

        // After padding the size equals pageSize, so every page gets the delete entry as its last
        // item.
        if (subList.size() == pageSize) {
            Emoticon face = new Emoticon();
            face.setResId(R.drawable.ic_face_delete);
            face.setText("[删除]");
            subList.add(face);
        }
        return subList;
    }
}
