// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the SDK's user manager; the anonymous user id map is kept in its
// storage under "anon_user_id_map".
package no;

import t.KeyValueStorage;

public class UserManager {
    public final KeyValueStorage storage;

    public UserManager(KeyValueStorage storage) {
        this.storage = storage;
    }

    /** The stored anonymous user data, or "" when none is stored. */
    public String getAnonymousUserData() {
        String data = storage.getString("anon_user_id_map");
        return data == null ? "" : data;
    }
}
