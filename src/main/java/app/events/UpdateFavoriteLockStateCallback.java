/*
 * Relays the outcome of a request that updates an event record's lock state to
 * SubscriptionManager.INSTANCE. The response is published unchanged. An exception or API failure
 * is logged as a warning and published with the API key of the request given at construction, so
 * subscribers can match it to that update.
 */
package app.events;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.events.UpdateFavoriteEventRecordStateRequest;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import callback.ResultCallback;

public final class UpdateFavoriteLockStateCallback implements ResultCallback {
  /**
   * This field is read only when building the failure publication.
   */
  public final UpdateFavoriteEventRecordStateRequest request;

  public UpdateFavoriteLockStateCallback(UpdateFavoriteEventRecordStateRequest
                                              updateFavoriteExceptionRecordStateRequest) {
    this.request = updateFavoriteExceptionRecordStateRequest;
  }

  @Override
  public void onSuccess(BaseResponseModel baseResponseModel) {
    Logger2.debug("EventsDataManager", "Entered updateEventRecordLockState: onDataReceived ");
    SubscriptionManager.INSTANCE.publish(baseResponseModel);
  }

  @Override
  public void onExceptionReceived(int method, Exception exception) {
    Logger2.warn("EventsDataManager", "Entered updateEventRecordLockState: onExceptionReceived ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
  }

  @Override
  public void onApiError(int method, ApiFailedException apiFailedException) {
    Logger2.warn("EventsDataManager", "Entered updateEventRecordLockState: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), apiFailedException);
  }
}
