package app.callbacks2;

/** A player state; i is its playback info and i.d the metadata sent to listeners. */
public class x0_2 {
    public final Info i;

    public x0_2(Info i) {
        this.i = i;
    }

    /** Playback info; d is its media metadata. */
    public static class Info {
        public final Object d;

        public Info(Object d) {
            this.d = d;
        }
    }
}
