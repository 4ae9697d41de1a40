package eq;

import java.util.ArrayList;

/** The generated messages of the web view channel: host API interfaces and error wrapping. */
public final class WebViewMessages {
    private WebViewMessages() {
    }

    /**
     * The reply for a failed call: the exception's class name, its message and its stack trace,
     * as the other side expects an error list.
     */
    public static ArrayList<Object> wrapError(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add("Cause: " + exception.getCause() + ", Stacktrace: "
                + android.util.Log.getStackTraceString(exception));
        return errorList;
    }

    /** Host API that releases the instance with a given id. */
    public interface InstanceManagerHostApi {
    }

    /** Flutter API of the web view client. */
    public static final class WebViewClientFlutterApi {
        private WebViewClientFlutterApi() {
        }

        /** Receives the reply of a call. */
        public interface Reply {
        }
    }

    /** Flutter API of the download listener. */
    public static final class DownloadListenerFlutterApi {
        private DownloadListenerFlutterApi() {
        }

        /** Receives the reply of a call as a list. */
        public interface Reply {
            void reply(java.util.List<Object> reply);
        }
    }

    /** Flutter API of the web chrome client. */
    public static final class WebChromeClientFlutterApi {
        private WebChromeClientFlutterApi() {
        }

        /** Receives the reply of a call. */
        public interface Reply {
            void reply(Void reply);
        }
    }
}
