package androidx.media3.common;

/** A set of event flags (the events sent in one batch). */
public final class g_2 {
    public final android.util.SparseBooleanArray flags;

    public g_2(android.util.SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean a(int flag) {
        return flags.get(flag);
    }
}
