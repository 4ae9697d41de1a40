package shared.core.app.alarm.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.caldeto.tc2.home.view.SensorAlarmFragment;

/**
 * Fires when a clear-alarm command got no reply in time (message 100): the card reports that the
 * alarm could not be cleared, now if visible, else when it is visible again.
 */
public final class ClearAlarmTimeoutHandler extends Handler {
    public final SensorAlarmFragment owner;

    public ClearAlarmTimeoutHandler(SensorAlarmFragment owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        owner.awaitingKeypad = true;
        if (owner.getIsVisible()) {
            owner.onClearAlarmTimeout();
        }
    }
}
