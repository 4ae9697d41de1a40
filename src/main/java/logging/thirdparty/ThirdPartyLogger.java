/*
 * Starts sending a logging request. The request is cast to LoggerRequest and wrapped together with
 * the callback in a LogEventTask. That task then runs in a NetworkCoroutine configured with the
 * request's retry count, and the request's serial flag is passed to execute.
 */
package logging.thirdparty;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.logger.LoggerRequest;

import app.analytics.AppHelper;
import app.network.NetworkCoroutine;

import logging.Logger2;

public final class ThirdPartyLogger extends AppHelper {

    public static final int INITIAL_VALUE = 0;

    public static void logThirdPartyEvents(final LogEventCallback callback, final BaseRequestModel request) {
        Logger2.debug("d", "Enter logThirdPartyEvents");

        // Any request that is not a LoggerRequest makes this cast throw ClassCastException.
        LoggerRequest req = (LoggerRequest) request;
        Logger2.debug("d", "Request params: " + req.getMessage());
        NetworkCoroutine coroutine = new NetworkCoroutine(req.getmNumberOfRetries(),  new LogEventTask(req, callback));
        coroutine.execute(request.isSerial());
        Logger2.debug("d", "Exit logThirdPartyEvents");
    }

}
