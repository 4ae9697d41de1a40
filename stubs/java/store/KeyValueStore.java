// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): a named key-value store file of the SDK.
package store;

import android.content.Context;

import mo.SharedPreferencesStore;

public class KeyValueStore extends SharedPreferencesStore {
    public KeyValueStore(Context context, String name) {
        super(context, name);
    }
}
