/*
 * Holds one int constant, TAG, which a static initializer sets to 0.
 */
package app.task.forecast;

public final class ForecastConstants {
    public static final int TAG;

    static {
        TAG = 0;
    }
}
