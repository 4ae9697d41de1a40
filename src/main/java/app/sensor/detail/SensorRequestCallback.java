package app.sensor.detail;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;

/**
 * The subscription callback of the sensor list's requests (clear, bypass, zone counts), under
 * the names its presenter implements: a request starting (onLoadingChanged), its reply
 * (onResponse), a failure (onError with the exception) and a server error (onError with the
 * ApiFailedException).
 */
public interface SensorRequestCallback extends SubscriptionCallback {
    boolean onError(int requestCode, Exception exception);

    void onError(int requestCode, ApiFailedException apiFailedException);

    void onLoadingChanged(int requestCode);

    void onResponse(BaseResponseModel response);

    @Override
    default void onCompleted(BaseResponseModel response) {
        onResponse(response);
    }

    @Override
    default void onSubscribed(int apiKey) {
        onLoadingChanged(apiKey);
    }

    @Override
    default boolean onError2(int apiKey, Exception exception) {
        return onError(apiKey, exception);
    }

    @Override
    default void onApiFailed(int apiKey, ApiFailedException failure) {
        onError(apiKey, failure);
    }
}
