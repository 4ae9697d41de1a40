/*
 * Holds the constant NONE, zero; loading the class parses two URI strings and discards both
 * results.
 */
package app.constants2;

import android.net.Uri;

public final class ConstantsHolder {
    public static final int NONE = 0;

    static {
        Uri.parse("*");
        Uri.parse("");
    }
}
