/*
 * Runs a hand-up cooldown on a TextView while keeping the player's hand raised. Each tick calls
 * player.handUp(true, null), disables the view and shows the remaining whole seconds, with the
 * number in red. onFinish lowers the hand, restores the label and click state, and sets the
 * background drawable. The caller must call start(), as with any CountDownTimer.
 */
package com.welvivio.teachercert.view.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.gensee.player.Player;
import com.welvivio.teachercert.R;

public class HandUpCountDownTimer extends CountDownTimer {
    private TextView handUpButton;
    private Player player;

    public HandUpCountDownTimer(Player player, TextView button ,  long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.handUpButton = button;
        this.player = player;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Runs on every tick rather than once, so handUp(true) is repeated at each interval.
        player.handUp(true, null);
        handUpButton.setClickable(false);
        // Integer division truncates, so 14999 ms shows 14. The red span covers only the
        // digits of the number: at 15 s it colours "15", and at 9 s it colours "9".
        handUpButton.setText(millisUntilFinished/1000+"秒后可举手");
        SpannableString spannableString = new SpannableString(handUpButton.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, String.valueOf(millisUntilFinished/1000).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        handUpButton.setText(spannableString);
    }

    @Override
    public void onFinish() {
        player.handUp(false, null);
        handUpButton.setText("举手");
        handUpButton.setClickable(true);
        handUpButton.setBackgroundResource(R.drawable.live_jushou_shape);
    }
}
