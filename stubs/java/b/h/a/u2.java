// Stand-in for the analytics SDK's (Localytics) obfuscated settings holder, which no registry
// serves: c is its "test mode" switch, a the log levels.
package b.h.a;

public final class u2 {

    public static boolean c;

    private u2() {
    }

    public enum a {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }
}
