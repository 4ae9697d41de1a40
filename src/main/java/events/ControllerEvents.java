package events;

import android.content.Context;

/** The event store of a controller: its schema version, context and database name. */
public final class ControllerEvents {
    public final int schemaVersion;
    public final Context context;
    public final String name;

    public ControllerEvents(int schemaVersion, Context context, String name) {
        this.schemaVersion = schemaVersion;
        this.context = context;
        this.name = name;
    }
}
