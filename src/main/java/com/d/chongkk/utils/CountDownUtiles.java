package com.d.chongkk.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60-second wait before an SMS code may be asked for again, counted down on the button.
 */
public class CountDownUtiles {

    private static final int SECONDS = 60;

    /** seconds left; 0 when no countdown runs */
    public int time = 0;
    private final TextView textView;
    private CountDownTimer timer;

    public CountDownUtiles(TextView textView) {
        this.textView = textView;
    }

    /**
     * Starts (or restarts) the countdown; the button is not clickable until it ends.
     */
    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        time = SECONDS;
        textView.setClickable(false);
        textView.setText(time + "s后重新获取");
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = (int) Math.ceil(millisUntilFinished / 1000.0);
                textView.setText(time + "s后重新获取");
            }

            @Override
            public void onFinish() {
                time = 0;
                textView.setText("重新获取");
                textView.setClickable(true);
            }
        };
        timer.start();
    }
}
