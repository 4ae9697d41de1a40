// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): a store backed by one SharedPreferences file.
package mo;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStore {
    public final SharedPreferences preferences;

    public SharedPreferencesStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
