/*
 * Counts down and writes the remaining time into a TextView at each tick as hours, minutes and
 * seconds, with a day part in front while at least one full day remains. onFinish does nothing, so
 * the text from the last tick stays.
 */
package app.ads;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountdownView extends CountDownTimer {

    public TextView label;

    public CountdownView(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        label = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 90061000 ms gives 90061 s, then 1 day with 3661 left, then 1 hour with 61 left,
        // then 1 minute and 1 second, shown as "01 day : 01h : 01m : 01s".
        long seconds = millisUntilFinished / 1000;
        int days = (int) seconds / (3600 * 24);
        seconds = seconds - (days * 3600 * 24);
        int hours = (int) seconds / 3600;
        seconds = (int) (seconds - (hours * 3600));
        int minutes = (int) seconds / 60;
        seconds = seconds % 60;
        String dayPart = "";
        if (days > 0) {
            dayPart = String.format("%02d", days) + " day : ";
        }
        label.setText(dayPart + String.format("%02d", hours) + "h : " + String.format("%02d", minutes) + "m : " + String.format("%02d", (int) seconds) + "s");
    }

    @Override
    public void onFinish() {
    }
}
