/*
 * Counts down for a rapid verify/cancel alarm view, sending the remaining time to the view on each
 * tick. If the time runs out, it sets the view to state 1, shows the user-action result and tags a
 * "No Action" analytics event.
 */
package com.caldeto.tc2.home.view;

import android.os.CountDownTimer;

import app.analytics.AppHelper;

public final class ActionCountdownTimer extends CountDownTimer {
    public final RapidVerifyCancelAlarmView host;

    public ActionCountdownTimer(long durationMs, RapidVerifyCancelAlarmView view) {
        // With a 1000 ms interval, onTick fires about once a second, so a 30000 ms duration gives
        // roughly 30 ticks.
        super(durationMs, 1000);
        host = view;
    }

    @Override
    public final void onFinish() {
        RapidVerifyCancelAlarmView host = this.host;
        host.setRapidViewState(1);
        host.showUserActionResult();
        AppHelper.tagAlarmVerifyAndCancel(host.getCustomContext(), "No Action");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.host.showCountdown(millisUntilFinished);
    }
}
