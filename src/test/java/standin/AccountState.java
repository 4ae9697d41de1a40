package standin;

/** Part A's tests set the stand-in server's account state through this (Home is package-private). */
public final class AccountState {

    private AccountState() {
    }

    public static void latestAppVersion(StandInServer server, String version) {
        server.home.latestAppVersion = version;
    }

    /** The one-time code the server last sent, and whether the user is signed up for codes. */
    public static String otp(StandInServer server) {
        return server.home.otp;
    }

    public static boolean otpEnabled(StandInServer server) {
        return server.home.otpEnabled;
    }
}
