package androidx.media3.common;

/** The player's track groups currently selected (the tracks info a listener receives). */
public final class Tracks {
    public final java.util.List<Object> groups;

    public Tracks(java.util.List<Object> groups) {
        this.groups = groups;
    }
}
