/*
 * Collects int flags through a Builder into a SparseBooleanArray, then answers membership and
 * count. The built set shares the builder's array rather than a copy, so the builder refuses
 * further adds once build has run.
 */
package androidx.media3.common;

import android.util.SparseBooleanArray;

/** A set of int flags (the events raised in one iteration); built with a Builder. */
public final class FlagSet {
    private final SparseBooleanArray flags;

    private FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        // An absent flag reads as false.
        return flags.get(flag);
    }

    public int size() {
        // Counts distinct flags: adding the same flag twice sets one key again.
        return flags.size();
    }

    public static final class Builder {
        private final SparseBooleanArray flags = new SparseBooleanArray();
        private boolean built;

        public Builder add(int flag) {
            // After build the array belongs to the returned FlagSet, so an add here would silently
            // change that set.
            if (built) {
                throw new IllegalStateException();
            }
            flags.append(flag, true);
            return this;
        }

        public FlagSet build() {
            built = true;
            return new FlagSet(flags);
        }
    }
}
