/*
 * Routes keypad request models to the server. handle sends a KeyRequest through a NetworkCoroutine
 * and dispatches other requests by API key: 27 reads the console display and 10 fetches user
 * details. Every outcome reaches the shared publisher, which hands it to SubscriptionManager so
 * the request's subscribers hear it. The one instance is created lazily by getInstance.
 */
package keypad.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.network.keypad.IKeypadRestManager;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.cache.error.CacheClearedException;
import app.console.TimeRangeRequestModel;
import app.network.ApiServiceFactory;
import app.network.NetworkCoroutine;
import app.request2.KeyRequest;
import app.task.key.SendKeyCallable;
import app.task.key.SendKeyTask;
import location.RequestHandler;
import logging.Logger2;

/**
 * Sends the requests of the virtual keypad: reading the panel's console display (key 27), the
 * user's partition authorizations (key 10) and each key press (a KeyRequest, e.g. key 112 for a
 * partition switch sequence). Results are published to the request's subscribers.
 */
public final class KeypadRequestSender extends RequestHandler {

    private static final String TAG = "KeypadRequestSender";
    /**
     * This is set once, under the class lock in getInstance.
     */
    private static KeypadRequestSender instance;

    /** Publishes every outcome under the request's API key. */
    public final KeypadResponseCallback publisher = new KeypadResponseCallback() {
        @Override
        public void onApiError(int apiKey, ApiFailedException error) {
            // Errors are published together with the request's API key, so the subscribers of that
            // key receive the failure.
            SubscriptionManager.INSTANCE.publish(apiKey, error);
        }

        @Override
        public void onFailure5(int apiKey, Exception error) {
            SubscriptionManager.INSTANCE.publish(apiKey, error);
        }

        @Override
        public void onSuccess(BaseResponseModel response) {
            // Success is published with the response alone, with no separate key argument.
            SubscriptionManager.INSTANCE.publish(response);
        }
    };

    public static synchronized KeypadRequestSender getInstance() {
        // Because getInstance is synchronized, two threads calling it at once cannot create two
        // instances.
        if (instance == null) {
            instance = new KeypadRequestSender();
        }
        return instance;
    }

    @Override
    public void handle(BaseRequestModel model) {
        // A KeyRequest is handled before the switch. The return below keeps it from also being
        // matched by its API key.
        if (model instanceof KeyRequest) {
            Logger2.debug(TAG, "sendKey apiKey: " + model.getApiKey());
            // The retry count and the serial flag both come from the model. The publisher receives
            // the outcome.
            new NetworkCoroutine(model.getmNumberOfRetries(),
                    new SendKeyCallable((KeyRequest) model, publisher, model)).execute(model.isSerial());
            return;
        }
        switch (model.getApiKey()) {
            case 27: {
                // The model carries the location id and the security device id.
                TimeRangeRequestModel display = (TimeRangeRequestModel) model;
                try {
                    // Building the service or call can throw CacheClearedException. It is only
                    // logged, so nothing is published for key 27 and its subscribers hear nothing.
                    ApiServiceFactory.createService(IKeypadRestManager.class)
                            .ReadConsoleDisplay(display.startTime, display.endTime)
                            .enqueue(new SendKeyTask(model.getmNumberOfRetries(), publisher, model));
                } catch (CacheClearedException e) {
                    Logger2.error(TAG, "CacheClearedException");
                }
                break;
            }
            case 10:
                // User details are fetched for key 10, and the result goes to the same publisher.
                AppHelper.getInstance().getUserDetails(publisher, model);
                break;
            default:
                // Any other API key is only logged, and no outcome is published for it.
                Logger2.debug(TAG, "unhandled apiKey: " + model.getApiKey());
                break;
        }
    }
}
