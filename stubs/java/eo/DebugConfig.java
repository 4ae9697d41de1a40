// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): whether the app is debuggable and SDK logging is on.
package eo;

public class DebugConfig {
    public final boolean debuggable;
    public final boolean logging;
    public DebugLogger logger;

    public DebugConfig(boolean debuggable, boolean logging) {
        this.debuggable = debuggable;
        this.logging = logging;
    }
}
