package comparison;

/**
 * Comparison helpers of the set-up lists.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** Compares two values in natural order, a null value first. */
    public static <T extends Comparable<T>> int compareValues(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
