// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the SDK's data store manager over its storage.
package datastore;

import android.content.Context;

import binding.IncludedTitleBinding;

public class DataStoreManager {
    public final Context context;
    public final IncludedTitleBinding storage;

    public DataStoreManager(Context context, IncludedTitleBinding storage) {
        this.context = context;
        this.storage = storage;
    }
}
