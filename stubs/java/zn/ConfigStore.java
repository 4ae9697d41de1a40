// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the SDK's settings, kept in its key-value storage.
package zn;

import t.KeyValueStorage;

public class ConfigStore {
    public final KeyValueStorage storage;

    public ConfigStore(KeyValueStorage storage) {
        this.storage = storage;
    }
}
