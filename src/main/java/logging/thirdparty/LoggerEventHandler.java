/*
 * Dispatches logging requests by api key to ThirdPartyLogger through a shared instance that is
 * created on first use. Only key 88 is handled; any other key is ignored without a log line.
 */
package logging.thirdparty;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.logger.LoggerRequest;
import location.RequestHandler;

import logging.Logger2;

public final class LoggerEventHandler extends RequestHandler {

    public static LoggerEventHandler hInstance;

    public LoggerEventHandler() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static LoggerEventHandler getInstance() {
        if (hInstance == null) {
            hInstance = new LoggerEventHandler();
        }
        return hInstance;
    }

    @Override
    public void handle(final BaseRequestModel request) {
        switch (request.getApiKey()) {
            // A request with key 88 must be a LoggerRequest, or the cast throws
            // ClassCastException. Holding the lock on this handler serializes the calls that start
            // each send.
            case 88:
                synchronized (this) {
                    Logger2.info("b", "Enter logEvent");
                    LoggerRequest loggerReq = (LoggerRequest) request;
                    ThirdPartyLogger.logThirdPartyEvents(new LogEventCallback(request), loggerReq);
                }
                break;
        }
    }
}
