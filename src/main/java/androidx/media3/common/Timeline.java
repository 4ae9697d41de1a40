package androidx.media3.common;

/** Project copy of the player's timeline: its periods and whether it has any. */
public abstract class Timeline {
    public abstract boolean isEmpty();

    /** Fills period with the period that has the uid and returns it. */
    public abstract Period getPeriodByUid(Object uid, Period period);

    /** One period: where it starts in its window. */
    public static class Period {
        public Object uid;
        public long positionInWindowUs;
    }
}
