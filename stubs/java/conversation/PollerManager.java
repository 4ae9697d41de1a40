// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the conversation poller as the SDK context holds it.
package conversation;

import java.util.concurrent.Executor;

import t.KeyValueStorage;

public class PollerManager extends jo.PollerManager {
    public PollerManager(Executor executor, KeyValueStorage storage) {
        super(executor, storage);
    }
}
