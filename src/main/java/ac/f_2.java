package ac;

/**
 * R8-named range helper of the Kotlin runtime: G is coerceAtMost (the value, but at most max).
 */
public final class f_2 {
    private f_2() {
    }

    public static int G(int value, int maximumValue) {
        return Math.min(value, maximumValue);
    }
}
