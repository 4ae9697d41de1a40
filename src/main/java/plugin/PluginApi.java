package plugin;

/** Holder of the plugin API's reply type. */
public final class PluginApi {
    private PluginApi() {
    }

    public interface Reply {
        void reply(Object value);
    }
}
