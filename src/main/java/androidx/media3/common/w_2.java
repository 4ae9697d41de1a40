package androidx.media3.common;

/** The player's track groups currently selected (the tracks info a listener receives). */
public final class w_2 {
    public final java.util.List<Object> groups;

    public w_2(java.util.List<Object> groups) {
        this.groups = groups;
    }
}
