package app.home3;

/**
 * A constant the home card callbacks read before they report (the read only makes sure this class
 * is loaded); it never changes.
 */
public final class AppContextHolder {
    public static final int INIT_FLAG = 0;

    private AppContextHolder() {
    }
}
