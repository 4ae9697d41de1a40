/*
 * Callback set for panel actions. Each method receives the ResultCallback that gets the outcome
 * and the request model for one action: arm away, test drive, night stay, disarm, error or
 * security status.
 */
package app.common;

import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * A listener interface for common panel actions
 */
public interface PanelActionListener {
    void onArmAway(ResultCallback listener, BaseRequestModel action);

    void onTestDrive(final ResultCallback listener,
                     final BaseRequestModel action);

    void onNightStay(final ResultCallback listener,
                     final BaseRequestModel action);

    void onDisarm(ResultCallback listener, BaseRequestModel action);

    void onError(ResultCallback listener, BaseRequestModel action);

    void onSecurityStatus(ResultCallback listener, BaseRequestModel action);

}
