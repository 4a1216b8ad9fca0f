/*
 * Shows a dialog anchored to the bottom of the screen with one text field, and reports the trimmed
 * text to an AnswerConfirmListener when confirm is tapped. The layout is inflated once in the
 * constructor, so setDefaultAnswer has to be called before show() to take effect. show() copies
 * the default into the field, puts the cursor at its end, stretches the window to full width and
 * asks for the soft keyboard. Cancel and confirm both dismiss the dialog; confirm first calls the
 * listener, if one is set.
 */
package com.welvivio.teachercert.view.subject;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.welvivio.teachercert.R;

public class EditAnswerDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private String defaultAnswer;

    public void setDefaultAnswer(String defaultAnswer) {
        this.defaultAnswer = defaultAnswer;
    }

    private AnswerConfirmListener answerListener;

    public void setAnswerListener(AnswerConfirmListener answerListener) {
        this.answerListener = answerListener;
    }

    public EditAnswerDialog(@NonNull Context context) {
        super(context, R.style.EditUserAnswerStyle);
        this.context = context;
        initViews();
    }

    private EditText answerEditText;

    private void initViews() {
        // Inflated with a null parent because setContentView makes the dialog window the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_answer, null);
        setContentView(view);
        answerEditText = view.findViewById(R.id.user_answer_edittext);
        view.findViewById(R.id.user_answer_confirmview).setOnClickListener(this);
        view.findViewById(R.id.user_answer_cancelview).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_answer_cancelview:
                dismiss();
                break;
            case R.id.user_answer_confirmview:
                if (answerListener != null) {
                    // The text is trimmed, so an entry of only spaces reaches the listener as an
                    // empty string; the listener is called even for empty input.
                    String answer = answerEditText.getText().toString().trim();
                    answerListener.onAnswerConfirmed(answer);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface AnswerConfirmListener {
        void onAnswerConfirmed(String answer);
    }

    @Override
    public void show() {
        // A null default clears the field, and the cursor move is skipped because a null or empty
        // answer has no length to move to.
        answerEditText.setText(defaultAnswer);
        if (!TextUtils.isEmpty(defaultAnswer)) {
            answerEditText.setSelection(defaultAnswer.length());
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(layoutParams);
            // Clearing these flags lets the window take input-method focus, so the keyboard can
            // attach to the field.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//显示软键盘
        }
        super.show();
        // Focus is requested after super.show() so that the field takes it inside the window that
        // is now showing.
        answerEditText.setFocusable(true);
        answerEditText.setFocusableInTouchMode(true);
        answerEditText.requestFocus();
    }
}
