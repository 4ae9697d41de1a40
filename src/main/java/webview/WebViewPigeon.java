package webview;

import android.util.Log;

import java.util.ArrayList;

/** The messages between the app and its embedded web view's script side: APIs and error replies. */
public final class WebViewPigeon {
    private WebViewPigeon() {
    }

    /**
     * The reply for a failed call: the exception's text, its class name and its stack trace, the
     * error list the other side expects.
     */
    public static ArrayList<Object> wrapError(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }

    /** Calls from the app to the web client. */
    public static final class ClientApi {
        private ClientApi() {
        }

        /** Receives the result of one call. */
        public interface Reply<T> {
            void reply(T result);
        }
    }

    /** Host API that sets cookies. */
    public interface CookieManagerApi {
    }

    /** Host API that looks up a value by name. */
    public interface LookupApi {
    }
}
