// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the SDK's notification poller: its executor and
// its key-value storage.
package jo;

import java.util.concurrent.Executor;

import t.KeyValueStorage;

public class PollerManager {
    public final Executor executor;
    public final KeyValueStorage storage;

    public PollerManager(Executor executor, KeyValueStorage storage) {
        this.executor = executor;
        this.storage = storage;
    }
}
