// Stand-in for the analytics SDK's (Localytics) obfuscated options holder, which no registry
// serves: a_4 is the running SDK (null here, so options wait in d), c the live options, b_5 its log.
package b.h.a;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

public final class y1 {

    /** The running SDK instance; null until integrated. */
    public static Object a_4;

    /** Options of the running SDK, by key. */
    public static final Map<String, Option> c = new HashMap<>();

    /** Options set before the SDK runs, by key. */
    public static final Map<String, Object> d = new HashMap<>();

    /** The SDK's log. */
    public static final Log b_5 = new Log();

    private y1() {
    }

    /** One live option. */
    public static final class Option {
        public Object value;

        public void c(Object newValue) {
            value = newValue;
        }
    }

    /** The SDK's log, written to the app log. */
    public static final class Log {
        public void d(u2.a level, String message, Throwable error) {
            Logger2.info("Localytics", level + " " + message);
        }
    }
}
