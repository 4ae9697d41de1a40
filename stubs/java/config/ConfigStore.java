// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the SDK's settings as its context holds them.
package config;

import t.KeyValueStorage;

public class ConfigStore extends zn.ConfigStore {
    public ConfigStore(KeyValueStorage storage) {
        super(storage);
    }
}
