/*
 * Callback for a logout request that only writes a debug line under the activity's log tag on
 * error, API failure and completion; subscribing does nothing, and nothing in the activity
 * changes.
 */
package com.caldeto.tc2.core.view;

import app.api2.SubscriptionCallback;
import app.api.error.ApiFailedException;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import logging.Logger2;

public final class LogoutUserCallback implements SubscriptionCallback {

    /**
     * Kept only to read its logTag for these log lines.
     */
    public final BaseActivity activity;

    public LogoutUserCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribed(int event) {

    }

    @Override
    public boolean onError2(int tag, Exception response) {
        Logger2.debug(activity.logTag, "logoutUser onError");
        return false;
    }

    @Override
    public void onApiFailed(int event, ApiFailedException apiException) {
        Logger2.debug(activity.logTag, "logoutUser onCompletedWithError");
    }

    @Override
    public void onCompleted(BaseResponseModel responseModel) {
        Logger2.debug(activity.logTag, "logoutUser onCompleted");
    }
}
