package callback;

/**
 * The request result callback (app.video.callback.ResultCallback: success, API error, failure with
 * the request's API key) under the names the location and panel callbacks implement: a failure
 * (onFailure5) is handed to onException and onExceptionReceived, whichever the callback overrides.
 * Callbacks that override onFailure5 itself get it directly. Instances go wherever an
 * app.video.callback.ResultCallback is taken.
 */
public interface ResultCallback extends app.video.callback.ResultCallback {

    default void onException(int apiKey, Exception exception) {
    }

    default void onExceptionReceived(int apiKey, Exception exception) {
    }

    @Override
    default void onFailure5(int apiKey, Exception exception) {
        onException(apiKey, exception);
        onExceptionReceived(apiKey, exception);
    }
}
