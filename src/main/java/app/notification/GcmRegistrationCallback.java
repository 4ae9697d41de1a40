/*
 * Nothing here retries or tells the user; success and both failure paths only write to the logs,
 * and each failure also logs its exception's message.
 */
package app.notification;

import app.api.error.ApiFailedException;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.FileLogger;
import logging.Logger2;

/** Result of sending the device's push token to the server: logged, nothing else to do. */
public class GcmRegistrationCallback implements ResultCallback {
    public final Object owner;

    public GcmRegistrationCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResponseModel baseResponseModel) {
        FileLogger.log("GCM - Registration Success");
    }

    @Override
    public void onApiError(int i, ApiFailedException apiFailedException) {
        FileLogger.log("GCM - Registration Failure");
        Logger2.error("GcmRegistrationCallback", "insertUserMobileDeviceToken failed: " + apiFailedException.getMessage());
    }

    /**
     * A plain exception is logged with the same text as an API error, so the logs can't tell the
     * two apart. Neither failure method reads its int argument.
     */
    @Override
    public void onFailure5(int i, Exception exc) {
        FileLogger.log("GCM - Registration Failure");
        Logger2.error("GcmRegistrationCallback", "insertUserMobileDeviceToken failed: " + exc.getMessage());
    }
}
