package uw;

import kotlin.jvm.functions.Function1;

/** R8-named function holders of the stream helpers. */
public final class i_2 {
    private i_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        /** The identity function: each value as it is. */
        public static final Function1<Object, Object> a = value -> value;
    }
}
