/*
 * Holds one int constant, TAG, which a static initializer sets to 0.
 */
package app.task.key;

import app.analytics.AppHelper;

public final class SendKeyConstants extends AppHelper {
    public static final int TAG;

    static {
        TAG = 0;
    }
}
