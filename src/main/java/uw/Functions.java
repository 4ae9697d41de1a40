package uw;

import kotlin.jvm.functions.Function1;

/** Function holders of the stream helpers. */
public final class Functions {
    private Functions() {
    }

    public static final class Identity {
        private Identity() {
        }

        /** The identity function: each value as it is. */
        public static final Function1<Object, Object> INSTANCE = value -> value;
    }
}
