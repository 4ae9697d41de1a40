package com.caldeto.tc2.video.garmetra.enrollment.view;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

/**
 * Views expose the callback that receives subscription request results.
 */
public interface GarmetraWifiListView extends MvpView {
    SubscriptionCallback getCallback();
}
