// Stand-in for the crash reporting SDK's (App Center) obfuscated log class: b logs an error.
package b.i.a.u;

import logging.Logger2;

public final class a {

    private a() {
    }

    public static void b(String tag, String message) {
        Logger2.error(tag, message);
    }
}
