package app.dealer;

import app.analytics.AppHelper;

/**
 * Every failure handler in the dealer callbacks reads DEFAULT_VALUE first.
 */
public final class DealerConstants extends AppHelper {

    // Assigned in a static block so that reading it initializes the class.
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
