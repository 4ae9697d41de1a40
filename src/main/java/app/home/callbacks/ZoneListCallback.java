/*
 * Handles the zone list reply as one of the requests counted down on a shared HomeDataManager,
 * storing the zones in zoneList. Every reply decrements state, and failures also set busy and
 * publish the exception under key 1008. When a success brings state to zero while busy is still
 * false, this callback builds and publishes the zone summary. FullStatusCallback does the same, so
 * whichever reply arrives last publishes.
 */
package app.home.callbacks;

import androidx.appcompat.widget.LogMessages;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.ZonesResponse;

public final class ZoneListCallback implements ResultCallback {
  public final HomeDataManager homeDataManager;

  public ZoneListCallback(HomeDataManager homeDataManager) {
    this.homeDataManager = homeDataManager;
  }

  @Override
  public void onApiError(int apiTag, ApiFailedException ex) {
    Logger2.info("HomeDataManager", "getZonesListInStateEx: onApiFailure sensorListApiCount: "
        + this.homeDataManager.state);
    // Decrementing on failure lets the count still reach zero, and busy set here keeps a success
    // that reaches zero from publishing the summary.
    this.homeDataManager.state--;
    this.homeDataManager.busy = true;
    SubscriptionManager.INSTANCE.publish(1008, ex);
  }

  @Override
  public void onFailure5(int requestId, Exception ex) {
    LogMessages.appendAndLog(new StringBuilder("getZonesListInStateEx onExceptionReceived: sensorListApiCount: "),
        this.homeDataManager.state,
        "HomeDataManager");

    this.homeDataManager.state--;
    this.homeDataManager.busy = true;
    SubscriptionManager.INSTANCE.publish(1008, ex);
  }

  @Override
  public void onSuccess(BaseResponseModel result) {
    LogMessages.appendAndLog(new StringBuilder("getZonesListInStateEx onDataReceived: sensorListApiCount: "),
        this.homeDataManager.state,
        "HomeDataManager");

    this.homeDataManager.zoneList = (ZonesResponse) result;

    // Publish the summary once all pending requests finished without a failure
    this.homeDataManager.state--;
    if (this.homeDataManager.state == 0  && !this.homeDataManager.busy) {
      SubscriptionManager.INSTANCE.publish(HomeDataManager.buildZoneSummary(this.homeDataManager));
    }
  }
}
