/*
 * Handles timeout messages on the given looper. Any message marks the owning sensor-alarm fragment
 * as awaiting keypad input. Only when the fragment reports itself visible does the handler log and
 * clear the alarm timeout.
 */
package com.caldeto.tc2.home.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import logging.Logger;

public final class AlarmTimeoutHandler extends Handler {
    public final SensorAlarmFragment owner;

    public AlarmTimeoutHandler(SensorAlarmFragment sensorAlarmFragment, Looper looper) {
        super(looper);
        this.owner = sensorAlarmFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        SensorAlarmFragment owner = this.owner;
        // This is set before the visibility check, so the flag changes even while the fragment is
        // hidden.
        owner.awaitingKeypad = true;
        if (owner.getIsVisible()) {
            Logger.debug("t", "Alarm Timeout Done");
            owner.onClearAlarmTimeout();
        }
    }
}
