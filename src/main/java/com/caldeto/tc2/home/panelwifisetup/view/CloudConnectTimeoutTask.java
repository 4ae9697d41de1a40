/*
 * Timeout task for the cloud connection: when it fires, it sets the fragment's timedOut flag,
 * which stops further status polling, then posts handler message 4.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import java.util.TimerTask;

public final class CloudConnectTimeoutTask extends TimerTask {
    public final BasePanelEnrollmentFragment fragment;
    public final int messageWhat;

    public CloudConnectTimeoutTask(BasePanelEnrollmentFragment fragment) {
        this.fragment = fragment;
        this.messageWhat = 4;
    }

    @Override
    public final void run() {
        fragment.timedOut = true;
        fragment.sendHandlerMessage(messageWhat, null);
    }
}
