package listeners;

/**
 * The app-wide registry of screen-level event listeners. Screens implement EventListener to hear
 * that the live (SignalR) session dropped, with the panel's arming state at that moment.
 */
public final class AppListenerRegistry {

    private static final AppListenerRegistry INSTANCE = new AppListenerRegistry();

    private AppListenerRegistry() {
    }

    public static AppListenerRegistry getInstance() {
        return INSTANCE;
    }

    public interface EventListener {
        void onSessionDisconnect(int armingState);
    }
}
