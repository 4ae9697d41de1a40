// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the app's listener of SDK events (conversation events and
// user authentication failures).
package f0;

import java.util.Map;

public interface AppState {
    void onEventOccurred(String eventName, Map<String, Object> data);

    void onUserAuthenticationFailure(Object reason);
}
