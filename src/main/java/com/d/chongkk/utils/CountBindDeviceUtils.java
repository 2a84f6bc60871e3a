package com.d.chongkk.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60-second wait before the unbind SMS code may be sent again, counted down on the text.
 */
public class CountBindDeviceUtils {

    private static final int SECONDS = 60;

    private int time = 0;
    private final TextView textView;
    private CountDownTimer timer;

    public CountBindDeviceUtils(TextView textView) {
        this.textView = textView;
    }

    /**
     * Starts (or restarts) the countdown; the text is not clickable until it ends.
     */
    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        time = SECONDS;
        textView.setClickable(false);
        textView.setText("重新发送(" + time + "s)");
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = (int) Math.ceil(millisUntilFinished / 1000.0);
                textView.setText("重新发送(" + time + "s)");
            }

            @Override
            public void onFinish() {
                time = 0;
                textView.setText("重新获取验证码");
                textView.setClickable(true);
            }
        };
        timer.start();
    }
}
