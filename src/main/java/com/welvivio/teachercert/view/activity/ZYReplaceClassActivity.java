/*
 * Lets the user pick one of three class levels (infant, middle, primary) and confirm it. Taps
 * routed through onViewClicked set selectedClass and call selectClass, which repaints the three
 * options and the confirm button from that one value. confirmSelection checks the same field
 * before closing with a result. onKeyUp and exitHandler share exitPending so that the back key is
 * passed on only on a second press within two seconds.
 */
package com.welvivio.teachercert.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;

/**
 * 描述：切换班级页面
 */
public class ZYReplaceClassActivity extends BaseActivity {


    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.replace_recyc)
    RecyclerView replaceRecyc;
    @BindView(R.id.tv_infant)
    TextView tvInfant;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_primary)
    TextView tvPrimary;
    @BindView(R.id.replace_but)
    Button replaceBut;


    // 1 = infant, 2 = middle, 3 = primary, anything else = none selected
    private int selectedClass = 0;
    /**
     * Used only to paint the starting state in initViews. At its default 0 it matches no option,
     * so the screen opens with nothing highlighted and a grey button. It is not copied into
     * selectedClass, so confirming still needs a tap.
     */
    private int initialClass;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zyreplace_class;
    }

    @Override
    public void initViews() {
        selectClass(initialClass);


    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailure(Object msg, Object flag) {

    }

    /**
     * Handles the close icon, the three options and the confirm button. Each option tap both
     * records and repaints, which keeps selectedClass and the display in step.
     */
    @OnClick({R.id.login_finsh, R.id.tv_infant, R.id.tv_middle, R.id.tv_primary,R.id.replace_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.login_finsh:
                finish();
                break;
            case R.id.tv_infant:
                selectedClass = 1;
                selectClass(selectedClass);
                break;
            case R.id.tv_middle:
                selectedClass = 2;
                selectClass(selectedClass);
                break;
            case R.id.tv_primary:
                selectedClass = 3;
                selectClass(selectedClass);
                break;

            case R.id.replace_but:
                confirmSelection();
                break;
        }
    }


    /**
     * The matching option gets the selected drawable, the other two get the unselected one, and
     * the button takes the highlight colour. Any value other than 1, 2 or 3 (for example 0) clears
     * all three and greys the button.
     */
    private void selectClass(int whichClass) {

        if (1==whichClass){
            tvInfant.setBackground(getResources().getDrawable(R.drawable.home_class_selected));
            tvMiddle.setBackground(getResources().getDrawable(R.drawable.home_class_unselected));
            tvPrimary.setBackground(getResources().getDrawable(R.drawable.home_class_unselected));
            replaceBut.setBackgroundColor(Color.parseColor("#F6D118"));
        }else if (2==whichClass){
            tvMiddle.setBackground(getResources().getDrawable(R.drawable.home_class_selected));
            tvInfant.setBackground(getResources().getDrawable(R.drawable.home_class_unselected));
            tvPrimary.setBackground(getResources().getDrawable(R.drawable.home_class_unselected));
            replaceBut.setBackgroundColor(Color.parseColor("#F6D118"));
        }else if (3==whichClass){
            tvPrimary.setBackground(getResources().getDrawable(R.drawable.home_class_selected));
            tvInfant.setBackground(getResources().getDrawable(R.drawable.home_class_unselected));
            tvMiddle.setBackground(getResources().getDrawable(R.drawable.home_class_unselected));
            replaceBut.setBackgroundColor(Color.parseColor("#F6D118"));
        }else {
            tvInfant.setBackground(getResources().getDrawable(R.drawable.home_class_unselected));
            tvMiddle.setBackground(getResources().getDrawable(R.drawable.home_class_unselected));
            tvPrimary.setBackground(getResources().getDrawable(R.drawable.home_class_unselected));
            replaceBut.setBackgroundColor(Color.parseColor("#DDDDDD"));
        }
    }

    /**
     * Closes only when an option is held. setResult(200) passes the code without a data intent, so
     * the caller is not told which option was picked. With selectedClass 0 the tap is ignored.
     */
    private void confirmSelection() {
        if (1==selectedClass||2==selectedClass||3==selectedClass){
            setResult(200);
            finish();
        }
    }

     @SuppressLint("HandlerLeak")
     private Handler exitHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESET_EXIT:
                    exitPending = false;
                    break;
            }

        }
    };
    private static final int MSG_RESET_EXIT = 1;
    private boolean exitPending = false;
    /**
     * A first back press while exitPending is false is consumed (returns true), shows a "press
     * again to exit" toast and schedules the reset in 2000 ms. Other keys, and a back press before
     * that reset, go to super.onKeyUp. Example: back at 0 s shows the toast, back at 1.5 s is
     * passed on, and back at 3 s shows the toast again.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean rs = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !exitPending) {
            Toast.makeText(this, "再次点击，退出APP", Toast.LENGTH_LONG).show();
            exitHandler.sendEmptyMessageDelayed(MSG_RESET_EXIT, 2000);
            exitPending = true;
        } else {
            rs = super.onKeyUp(keyCode, event);
        }

        return rs;
    }


}
