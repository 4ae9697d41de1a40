/*
 * Stateless forwarder that publishes every outcome to SubscriptionManager unchanged. Errors go out
 * under the API key they arrive with, and a success is published as the response model itself.
 * HomeDataManager shares one instance across many request keys.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

final public class PublishCallback implements ResultCallback {

    @Override
    public void onApiError(int apiKey, ApiFailedException error) {
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public void onFailure5(int apiKey, Exception error) {
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public void onSuccess(BaseResponseModel responseModel) {
        SubscriptionManager.INSTANCE.publish(responseModel);
    }
}
