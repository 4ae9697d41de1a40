/*
 * Reacts to a notification checkbox change by copying the new state onto every entry of the
 * fragment's list with the same event type id. It then enables the save button only when the list
 * is non-empty, a saved notification list id has arrived and at least one entry is enabled.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view

import event.EventType
import logging.Logger2

class NotificationCheckListener(val fragment: SetupNotificationFragment) :
    SetupNotificationFragment.OnNotificationCheckedListener {
    override fun onCheckedChanged(item: EventType, isChecked: Boolean) {
        var switchOn = false
        Logger2.debug(
            "m",
            "Inside on click" + item.getEventTypeDescription()
        )
        // The loop does not stop at the first match, because it must both update every matching
        // entry and look at all entries to learn whether any is still enabled.
        for (notification: EventType in fragment.notificationList) {
            if (notification.getEventTypeId() == item.getEventTypeId()) {
                notification.enabled = isChecked
            }
            if (notification.enabled) {
                switchOn = true
            }
        }
        fragment.saveButton.isEnabled = fragment.notificationList.size  > 0 && fragment.savedNotificationValue != 0 && switchOn
    }
}
