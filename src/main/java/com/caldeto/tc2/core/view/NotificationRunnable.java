/*
 * Deferred task that switches MainFragment to the given tab and then passes one notification event
 * to handleEventNotification. It works like DelayedLaunchRunnable but with a tab chosen by the
 * caller.
 */
package com.caldeto.tc2.core.view;

import android.content.Intent;

public final class NotificationRunnable implements Runnable {
    public final int tabIndex;
    public final int eventType;
    public final long eventId;
    public final Intent intent;
    public final MainFragment mainFragment;

    public NotificationRunnable(MainFragment mainFragment, Intent intent, int tabIndex, int eventType, long eventId, int eventSubType) {
        this.mainFragment = mainFragment;
        this.intent = intent;
        this.tabIndex = tabIndex;
        this.eventType = eventType;
        this.eventId = eventId;
        this.eventSubType = eventSubType;
    }

    public final int eventSubType;

    @Override
    public final void run() {
        MainFragment mainFragment = this.mainFragment;
        Intent intent = this.intent;
        // The extra is removed from the captured intent object itself before handling, so any code
        // reading that same intent afterwards no longer sees it.
        intent.removeExtra("from_notifications");
        mainFragment.navigateToTab(this.tabIndex);
        mainFragment.handleEventNotification(this.eventType, this.eventId, this.eventSubType, intent);
    }
}
