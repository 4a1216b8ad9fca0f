/*
 * Six-digit code entry. A row of six bordered TextViews displays the digits. A transparent
 * EditText laid over the row does the actual input. After each edit, the TextWatcher copies the
 * text into the boxes one character per box, then notifies the listener. getPhoneCode reads the
 * hidden field.
 */
package com.welvivio.teachercert.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排方格显示数字，输入由盖在上面的透明 EditText 接收
 */
public class PhoneCode extends RelativeLayout {

    /**
     * Used for both the number of boxes and the input length limit, so the two always match.
     */
    private static final int CODE_LENGTH = 6;

    /**
     * Filled in initViews; box i shows character i of the input.
     */
    private TextView[] codeViews = new TextView[CODE_LENGTH];
    private EditText codeEdit;
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Boxes are 44 dp tall with a 6 dp margin on each side.
        int boxSize = dp2px(44);
        int margin = dp2px(6);

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setCornerRadius(dp2px(4));
            box.setStroke(dp2px(1), Color.parseColor("#DDDDDD"));
            tv.setBackground(box);
            // Width 0 with weight 1 shares the row equally among the boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxSize, 1);
            lp.setMargins(margin, 0, margin, 0);
            boxes.addView(tv, lp);
            codeViews[i] = tv;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 输入框盖满整行、文字与光标透明，点哪个方格都会弹出键盘
        codeEdit = new EditText(context);
        codeEdit.setBackgroundColor(Color.TRANSPARENT);
        codeEdit.setTextColor(Color.TRANSPARENT);
        codeEdit.setCursorVisible(false);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap at six characters means afterTextChanged never sees more characters than there
        // are boxes.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Same height as the boxes and added after them, so it lies on top in the RelativeLayout
        // and receives the taps.
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, boxSize);
        addView(codeEdit, editParams);

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Every box is rewritten on each change: input 427 fills boxes 0 to 2 with 4,
                    // 2 and 7 and clears boxes 3 to 5.
                    codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (onInputListener != null) {
                    onInputListener.onInputChanged(code);
                    // onInputChanged fires on every change, including to empty; onInputCleared
                    // follows it only when the text is empty.
                    if (code.length() == 0) {
                        onInputListener.onInputCleared();
                    }
                }
            }
        });
    }

    /**
     * 当前输入的验证码
     */
    public String getPhoneCode() {
        // Read from the hidden field, so the result can be shorter than six characters.
        return codeEdit.getText().toString();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    private int dp2px(float dp) {
        // Converts dp to pixels and truncates; for example, 44 dp at density 2.75 gives 121 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnInputListener {
        // 每次输入或删除后回调当前内容
        void onInputChanged(String content);

        // 删到空时回调
        void onInputCleared();
    }
}
