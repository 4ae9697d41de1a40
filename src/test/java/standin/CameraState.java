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
}
