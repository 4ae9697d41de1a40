/*
 * Supplies a log tag string, which is the simple class name of AuthorityServiceImpl.
 */
package app.task.forecast;

import app.analytics.AppHelper;
import app.analytics.AuthorityServiceImpl;

public final class ForecastLogTag extends AppHelper {
    public static final String logTag = AuthorityServiceImpl.class.getSimpleName();
}
