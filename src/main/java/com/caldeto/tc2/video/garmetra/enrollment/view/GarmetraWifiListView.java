package com.caldeto.tc2.video.garmetra.enrollment.view;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

/**
 * Views expose the callback that receives subscription request results.
 */
public interface GarmetraWifiListView extends MvpView {
    SubscriptionCallback getCallback();

    /** The callback of the step's list requests (by default the step's own callback). */
    default SubscriptionCallback getWifiListCallback() {
        return getCallback();
    }
}
