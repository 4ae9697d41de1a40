/*
 * Stores a panel status reply on the shared HomeDataManager and publishes it only when it carries
 * partition or zone data that meets the condition below. Failures publish the exception under key
 * 1008. Unlike FullStatusCallback, it leaves the state counter and busy flag untouched.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse;

public final class PanelMetaDataCallback implements ResultCallback {
  public final HomeDataManager homeDataManager;

  public PanelMetaDataCallback(HomeDataManager homeDataManager) {
    this.homeDataManager = homeDataManager;
  }

  @Override
  public void onApiError(int apiTag, ApiFailedException ex) {
    Logger2.info("HomeDataManager", "getPanelMetaDataAndFullStatusEx:");
    SubscriptionManager.INSTANCE.publish(1008, ex);
  }

  @Override
  public void onFailure5(int requestId, Exception ex) {
    Logger2.debug("HomeDataManager", "getPanelMetaDataAndFullStatusEx onExceptionReceived:");
    SubscriptionManager.INSTANCE.publish(1008, ex);
  }

  @Override
  public void onSuccess(BaseResponseModel result) {
    Logger2.debug("HomeDataManager", "getPanelMetaDataAndFullStatusEx onDataReceived:");
    PanelStatusResponse response = (PanelStatusResponse) result;
    this.homeDataManager.panelStatus = response;
    // Publish when the first partition reports state 1000 or zones are present
    if ((
        response.partitions != null
            && response.partitions.get(0).getArmingState().intValue() == 1000)
        || response.zones != null) {
      SubscriptionManager.INSTANCE.publish(homeDataManager.panelStatus);
    }
  }
}
