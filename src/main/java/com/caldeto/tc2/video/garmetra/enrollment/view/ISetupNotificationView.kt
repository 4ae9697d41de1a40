package com.caldeto.tc2.video.garmetra.enrollment.view

/**
 * The notification set-up step as SetupNotificationPresenter holds it: a set-up step view that
 * gives the callback of its notification list requests.
 */
typealias ISetupNotificationView = GarmetraWifiListView
