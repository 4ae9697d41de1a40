/*
 * Holds a single shared int constant of zero read by the callbacks.
 */
package app.callback2;

public final class DefaultValues {
    public static final int DEFAULT_VALUE = 0;
}
