package tasks;

import android.widget.TextView;

import com.caldeto.tc2.home.view.HomeCountdownTimer;

import java.util.Locale;

/**
 * One tick of a countdown shown on screen, run on the main thread. Kind 1 is the account-on-test
 * timer of the home screen: it shows the time left as hours, minutes and seconds.
 */
public final class TickRunnable implements Runnable {

    private final int kind;
    private final long millisLeft;
    private final Object target;

    public TickRunnable(int kind, long millisLeft, Object target) {
        this.kind = kind;
        this.millisLeft = millisLeft;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            TextView timerText = ((HomeCountdownTimer) target).fragment.getMTimerText();
            if (timerText != null) {
                long seconds = millisLeft / 1000;
                timerText.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                        seconds / 3600, (seconds % 3600) / 60, seconds % 60));
            }
        }
    }
}
