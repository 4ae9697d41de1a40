package app.schema;

import app.analytics.AppHelper;

/**
 * Holds a single DEFAULT_VALUE of 0, like DealerConstants.
 */
public final class SchemaConstants extends AppHelper {

    // Assigned in a static block so that reading it initializes the class.
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
