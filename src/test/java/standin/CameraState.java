package standin;

/** Part E's tests read and set the stand-in server's camera state through this (Home is package-private). */
public final class CameraState {

    private CameraState() {
    }

    public static void online(StandInServer server, long cameraId, boolean online) {
        server.home.cameras.get(cameraId).online = online;
    }

    public static int privacy(StandInServer server, long cameraId) {
        return server.home.cameras.get(cameraId).privacy;
    }

    /** The live-stream token the server issued for the camera to a session, or null. */
    public static String streamToken(StandInServer server, String serial) {
        return server.sessions.values().stream().map(s -> s.partnerTokens.get(serial)).filter(t -> t != null)
                .findFirst().orElse(null);
    }
}
