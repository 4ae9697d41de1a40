// Stand-in for the analytics SDK's (Localytics) obfuscated facade, which no registry serves:
// j1 tells whether the SDK runs on this OS level, l0 integrates it, i1 tags an event (logged only).
package b.g.w0;

import android.content.Context;
import android.os.Build;

import java.util.Map;

import logging.Logger2;

public final class l_2 {

    private l_2() {
    }

    /** Whether the OS level is at least the given API level. */
    public static boolean j1(int minApiLevel) {
        return Build.VERSION.SDK_INT >= minApiLevel;
    }

    /** Integrates the SDK with the application (nothing to start in this stand-in). */
    public static void l0(Context context) {
        Logger2.info("Localytics", "integrate");
    }

    /** Tags an event with its attributes and customer value increase. */
    public static void i1(String event, Map<String, String> attributes, long customerValueIncrease) {
        Logger2.info("Localytics", "tagEvent " + event + " " + attributes);
    }
}
