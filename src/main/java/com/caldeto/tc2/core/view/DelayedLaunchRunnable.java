/*
 * Deferred task that carries one notification event (type, id, subtype and intent). When run, it
 * first switches MainFragment to tab 20 and then passes the event to handleEventNotification.
 */
package com.caldeto.tc2.core.view;

import android.content.Intent;

public final class DelayedLaunchRunnable implements Runnable {
    public final long eventId;
    public final int eventType;
    public final Intent intent;
    public final MainFragment mainFragment;

    public DelayedLaunchRunnable(MainFragment mainFragment, int eventType, long eventId, int eventSubType, Intent intent) {
        this.mainFragment = mainFragment;
        this.eventType = eventType;
        this.eventId = eventId;
        this.eventSubType = eventSubType;
        this.intent = intent;
    }

    /**
     * Declared after the constructor but still final and assigned there; field order has no effect
     * in Java.
     */
    public final int eventSubType;

    @Override
    public final void run() {
        MainFragment mainFragment = this.mainFragment;
        mainFragment.navigateToTab(20);
        mainFragment.handleEventNotification(this.eventType, this.eventId, this.eventSubType, this.intent);
    }
}
