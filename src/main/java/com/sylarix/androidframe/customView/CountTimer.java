package com.sylarix.androidframe.customView;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second countdown on a "get verification code" label: the label is disabled and shows the
 * seconds left, then shows its finish text again. The listener is told when counting starts and
 * ends so it can colour the label.
 */
public class CountTimer {

    private static final long TOTAL_MS = 60000;

    public interface Listener {
        void startTimerTvColor();

        void endTimerTvColor();
    }

    private final TextView textView;
    private final CountDownTimer timer;
    private Listener listener;
    private boolean enabledOnFinish = true;
    private boolean defaultColorEnabled = true;
    private String finishText;
    private int normalColor;

    public CountTimer(TextView textView) {
        this.textView = textView;
        this.timer = new CountDownTimer(TOTAL_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountTimer.this.textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * False leaves re-enabling the label to the listener.
     */
    public void setEnabledOnFinish(boolean enabledOnFinish) {
        this.enabledOnFinish = enabledOnFinish;
    }

    /**
     * False leaves the label colours to the listener; true greys the label while counting.
     */
    public void setDefaultColorEnabled(boolean defaultColorEnabled) {
        this.defaultColorEnabled = defaultColorEnabled;
    }

    /**
     * Text shown when counting ends; by default the label's text from before the start.
     */
    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public void start() {
        if (finishText == null) {
            finishText = textView.getText().toString();
        }
        normalColor = textView.getCurrentTextColor();
        textView.setEnabled(false);
        if (defaultColorEnabled) {
            textView.setTextColor(Color.GRAY);
        }
        if (listener != null) {
            listener.startTimerTvColor();
        }
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    private void finish() {
        textView.setText(finishText);
        if (enabledOnFinish) {
            textView.setEnabled(true);
        }
        if (defaultColorEnabled) {
            textView.setTextColor(normalColor);
        }
        if (listener != null) {
            listener.endTimerTvColor();
        }
    }
}
