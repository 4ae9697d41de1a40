package webview;

import java.util.ArrayList;

/** The web view host API types used by the channel handlers. */
public final class WebViewApi {
    private WebViewApi() {
    }

    public static ArrayList<Object> wrapError(Throwable exception) {
        return WebViewPigeon.wrapError(exception);
    }

    public static final class EventApi {
        private EventApi() {
        }

        public interface Reply {
            void reply(Object value);
        }
    }

    public static final class CallbackApi {
        private CallbackApi() {
        }

        public interface Reply {
            void reply(Object value);
        }
    }

    /** Host API that sets a boolean flag on a registered object. */
    public interface FlagHostApi {
    }

    /** Host API that registers the web storage instance. */
    public interface StorageHostApi {
    }
}
