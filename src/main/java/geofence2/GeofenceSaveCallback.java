/*
 * Turns each outcome of a retried geofence-settings save into a ResultCallback call: success
 * becomes a new ActionResponse, a failure message is wrapped in an Exception, and an
 * ApiFailedException is passed on unchanged. Both failure kinds carry the request's API key. The
 * retry count and codes go unchanged to RetryingCallback.
 */
package geofence2;

import app.network.RetryingCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.home.data.model.response.ActionResponse;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.video.callback.ResultCallback;
import logging.Logger2;

public final class GeofenceSaveCallback extends RetryingCallback<ApiResponse> {
   public final ResultCallback callback;
   public final BaseRequestModel request;

   public GeofenceSaveCallback(int retries, ResultCallback callback, BaseRequestModel request, int... codes) {
      super(retries, codes);
      this.callback = callback;
      this.request = request;
   }

   @Override
   public final void onSuccess(ApiResponse response) {
      int noFlags = GeofenceSaver.NO_FLAGS;
      Logger2.debug("tb.c", "saveGeofenceInfo: onSuccess ");
      ActionResponse actionResponse = new ActionResponse(1);
      this.callback.onSuccess(actionResponse);
   }

   @Override
   public final void onFailure2(String message) {
      Exception exception = new Exception(message);
      int noFlags = GeofenceSaver.NO_FLAGS;
      Logger2.error("tb.c", "saveGeofenceInfo: onPostFault ", exception);
      // request must be non-null here and in onError, since its API key is read.
      int apiKey = this.request.getApiKey();
      this.callback.onFailure5(apiKey, exception);
   }

   @Override
   public final void onError(ApiFailedException failure) {
      int noFlags = GeofenceSaver.NO_FLAGS;
      Logger2.warn("tb.c", "saveGeofenceInfo: " + failure);
      int apiKey = this.request.getApiKey();
      this.callback.onApiError(apiKey, failure);
   }
}
