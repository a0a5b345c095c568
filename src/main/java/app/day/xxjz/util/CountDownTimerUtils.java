package app.day.xxjz.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a text view: it shows the seconds left and cannot be clicked until the time is
 * up, then gets its text back and can be clicked again.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView textView;
    private CharSequence text;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setClickable(true);
    }
}
