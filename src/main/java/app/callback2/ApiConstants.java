package app.callback2;

/**
 * A constant the callbacks of this package read when they start handling a reply (the read only
 * makes sure this class is loaded); it never changes.
 */
public final class ApiConstants {
    public static final int ZERO = 0;

    private ApiConstants() {
    }
}
