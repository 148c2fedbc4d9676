/*
 * Counts down on a verification-code button: each tick disables the TextView and shows the seconds
 * left, and finishing restores the "获取验证码" label.
 */
package com.synolix.dyspserver.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtil extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtil(TextView mTextView, long millisInFuture, long countDownInterval) {
        // The extra 300 ms keeps the first label on full seconds: 60000 becomes 60300, so a first
        // tick a few ms late still shows 60s, not 59s.
        super(millisInFuture + 300, countDownInterval);
        this.mTextView = mTextView;
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Below one second the label reverts early rather than showing 0s.
        if (millisUntilFinished < 1000) {
            mTextView.setText("获取验证码");
        } else {
            mTextView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
