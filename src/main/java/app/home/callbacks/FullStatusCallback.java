/*
 * Handles the full panel status reply as one of several requests counted down on a shared
 * HomeDataManager, alongside ZoneListCallback. Each reply decrements state, and a failure also
 * sets busy and publishes the error under key 1008. A success that brings state to zero builds and
 * publishes the zone summary, but only if no failure has set busy.
 */
package app.home.callbacks;

import androidx.appcompat.widget.LogMessages;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse;

public final class FullStatusCallback implements ResultCallback {
  public final HomeDataManager homeDataManager;

  public FullStatusCallback(HomeDataManager homeDataManager) {
    this.homeDataManager = homeDataManager;
  }

  @Override
  public void onApiError(int apiTag, ApiFailedException ex) {
    Logger2.info("HomeDataManager", "getFullStatus: onApiFailure "
        + "sensorListApiCount; " + this.homeDataManager.state);
    // Failures count as finished too, so state can still reach zero; busy then stops the summary
    // from being published.
    this.homeDataManager.state--;
    this.homeDataManager.busy = true;
    SubscriptionManager.INSTANCE.publish(1008, ex);
  }

  @Override
  public void onFailure5(int requestId, Exception ex) {
    LogMessages.appendAndLog(new StringBuilder("getFullStatus onExceptionReceived: sensorListApiCount: "),
        this.homeDataManager.state,
        "HomeDataManager");
    this.homeDataManager.state--;
    this.homeDataManager.busy = true;
    SubscriptionManager.INSTANCE.publish(1008, ex);
  }

  @Override
  public void onSuccess(BaseResponseModel result) {
    LogMessages.appendAndLog(new StringBuilder("getFullStatus onDataReceived: sensorListApiCount: "),
        this.homeDataManager.state,
        "HomeDataManager");

    this.homeDataManager.panelStatus = (PanelStatusResponse) result;

    // Publish the summary once all pending requests finished without a failure
    this.homeDataManager.state--;
    // Example: with state at 2, this reply lowers it to 1 and nothing is published. The zone list
    // reply then lowers it to 0 and, with busy false, that callback publishes the summary.
    if (this.homeDataManager.state == 0 && !this.homeDataManager.busy) {
      SubscriptionManager.INSTANCE.publish(HomeDataManager.buildZoneSummary(this.homeDataManager));
    }
  }
}
