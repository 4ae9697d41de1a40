package app.api2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.api.error.ApiFailedException;

/**
 * onSubscribed runs inside SubscriptionManager.subscribe, before any request is sent.
 */
public interface SubscriptionCallback {
   void onCompleted(BaseResponseModel response);

   default void onSubscribed(int apiKey) { onRequestStarted(apiKey); }

   /** The same moment under the name some callbacks implement; nothing to do by default. */
   default void onRequestStarted(int apiKey) {
   }

   boolean onError2(int apiKey, Exception exception);

   void onApiFailed(int apiKey, ApiFailedException failure);
}
