/*
 * Publishes every result or error straight to the subscription manager and holds no state. Unlike
 * RequestCallback, errors carry the apiKey passed to the callback.
 */
package auth;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class PublishCallback implements ResultCallback {
    
    @Override
    public void onSuccess(BaseResponseModel result) {
        SubscriptionManager.INSTANCE.publish(result);
    }
    
    @Override
    public void onApiError(final int apiKey, final ApiFailedException exception) {
        SubscriptionManager.INSTANCE.publish(apiKey, exception);
    }
    
    @Override
    public void onFailure5(final int apiKey, final Exception exception) {
        SubscriptionManager.INSTANCE.publish(apiKey, exception);
    }
}
