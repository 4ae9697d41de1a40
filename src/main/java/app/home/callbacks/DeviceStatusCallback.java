/*
 * Forwards the outcome of a device or partition request to SubscriptionManager without inspecting
 * it. Failures are published with the tag or request id the caller supplied plus the exception,
 * and successes as the response model itself. It holds no state, so DeviceCommandDispatcher shares
 * one instance across its routes.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class DeviceStatusCallback implements ResultCallback {
  @Override
  public void onApiError(int apiTag, ApiFailedException ex) {
    Logger2.info(
        "o", "Entered getDeviceStatus: onApiFailure, apiKey :: "
            + apiTag + " ex :: " + ex.getMessage());
    SubscriptionManager.INSTANCE.publish(apiTag, ex);
  }

  @Override
  public void onFailure5(int requestId, Exception ex) {
    Logger2.info(
        "o",
        "Entered getDeviceStatus: onExceptionReceived, apiKey :: "
            + requestId + " ex :: " + ex.getMessage());
    SubscriptionManager.INSTANCE.publish(requestId, ex);
  }

  @Override
  public void onSuccess(BaseResponseModel result) {
    Logger2.info("o", "Entered: onDataReceived ");

    SubscriptionManager.INSTANCE.publish(result);
  }
}
