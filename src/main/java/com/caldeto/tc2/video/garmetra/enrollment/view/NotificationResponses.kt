package com.caldeto.tc2.video.garmetra.enrollment.view

import event.EventType
import event.SceneDetailResponse

/** The event types of an event metadata reply, as the notification set-up step lists them. */
val SceneDetailResponse.notificationList: ArrayList<EventType>
    get() = entries
