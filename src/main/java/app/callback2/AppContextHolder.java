package app.callback2;

/**
 * A constant the camera callbacks of this package read before they report (the read only makes
 * sure this class is loaded); it never changes.
 */
public final class AppContextHolder {
    public static final int state = 0;

    private AppContextHolder() {
    }
}
