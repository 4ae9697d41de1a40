package standin;

/** Tests reach the stand-in server's camera registrations through this (Home is package-private). */
public final class CameraRegistration {

    private CameraRegistration() {
    }

    /** The id the server gave the camera registration waiting for its camera to report, or -1. */
    public static long waiting(StandInServer server) {
        return server.home.registering.keySet().stream().findFirst().orElse(-1L);
    }

    /** Whether the app is connected to the server's hub, where the camera's report is pushed. */
    public static boolean listening(StandInServer server) {
        return server.listening();
    }

    /** The registered camera reports to the cloud (as a camera does once on the network). */
    public static void reported(StandInServer server, long id) {
        synchronized (server) {
            server.home.cameraReported(id);
        }
    }
}
