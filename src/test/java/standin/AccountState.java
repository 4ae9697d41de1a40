package standin;

/** The tests set the stand-in server's account state through this (Home is package-private). */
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

    /** Makes the user's sign-in answer 403 until the account is recovered; the token it hands out. */
    public static void mustRecoverAccount(StandInServer server, String user) {
        server.home.mustRecoverAccount.add(user);
    }

    public static String recoveryToken(StandInServer server) {
        return server.home.recoveryTokens.keySet().iterator().next();
    }

    public static void masterUserCodeSync(StandInServer server, int value) {
        server.home.masterUserCodeSync = value;
    }

    /** Ends every session, as the server does when it drops them (the next keep-alive gets a 400). */
    public static void endSessions(StandInServer server) {
        new java.util.ArrayList<>(server.sessions.values()).forEach(server::endSession);
    }

    /** The user has agreed to the dealer's messages. */
    public static void dealerMessagesAgreed(StandInServer server, String user) {
        server.users.get(user).marketingDefault = 1;
    }

    /** The location shows its dealer's branding. */
    public static void dealerBranding(StandInServer server) {
        server.home.dealerBranding = true;
    }

    public static int sessions(StandInServer server) {
        return server.sessions.size();
    }

    /** Whether the user went through the location's walk-through, as the app reported it. */
    public static boolean walkThroughSeen(StandInServer server, String user) {
        return server.home.walkThroughSeen.contains(user);
    }

    /** The location's video service takes Unicorn cameras (UnicornSupported). */
    public static void unicornService(StandInServer server) {
        server.home.cameraSlots.put("home.dt.unicorn", 4);
    }

    /** The server's clock has passed the lock time since the user's account was locked (the app's clock is the test's). */
    public static void lockTimePassed(StandInServer server, String user) {
        server.users.get(user).lockedAt -= StandInServer.LOCK_MILLIS;
    }

    /** The user's password as the server holds it. */
    public static String password(StandInServer server, String user) {
        return server.users.get(user).password;
    }
}
