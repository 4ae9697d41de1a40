/*
 * Marks its enrollment fragment as cancelled when the timer fires, then sends a state message for
 * the stored request code with no payload. It runs on the Timer's own background thread.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import java.util.TimerTask;

public final class EnrollmentTimerTask extends TimerTask {
    public final BaseGarmetraEnrollmentFragment fragment;
    public final int requestCode;

    public EnrollmentTimerTask(BaseGarmetraEnrollmentFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        this.fragment.cancelled = true;
        BaseGarmetraEnrollmentFragment.sendStateMessage(fragment, requestCode, null);
    }
}
