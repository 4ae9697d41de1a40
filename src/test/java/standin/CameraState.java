package standin;

/** Part E's tests read and set the stand-in server's camera state through this (Home is package-private). */
public final class CameraState {

    private CameraState() {
    }

    public static void online(StandInServer server, long cameraId, boolean online) {
        server.home.cameras.get(cameraId).online = online;
    }

    /** Adds a video PIR event (type 60005) with that many snapshots to the history; its id. */
    public static long pirEvent(StandInServer server, int images) {
        Home.Event event = server.home.addEvent(60005, "Video PIR snapshots", "Hallway", 0, 5);
        event.images = images;
        return event.id;
    }

    /** The media ids of a camera's clips. */
    public static java.util.List<String> clips(StandInServer server, long cameraId) {
        return server.home.unicorns.get(cameraId).clips.stream().map(c -> c.mediaId).collect(java.util.stream.Collectors.toList());
    }

    public static int privacy(StandInServer server, long cameraId) {
        return server.home.cameras.get(cameraId).privacy;
    }

    /** The live-stream token the server issued for the camera to a session, or null. */
    public static String streamToken(StandInServer server, String serial) {
        return server.sessions.values().stream().map(s -> s.partnerTokens.get(serial)).filter(t -> t != null)
                .findFirst().orElse(null);
    }

    /** The operations the server took for the camera or doorbell, in order. */
    public static java.util.List<String> commands(StandInServer server, long id) {
        Home.Unicorn u = server.home.unicorns.containsKey(id) ? server.home.unicorns.get(id) : server.home.doorbells.get(id);
        return u.commands;
    }

    public static boolean sirenOn(StandInServer server, long id) {
        return server.home.unicorns.get(id).siren;
    }

    public static boolean speakerOn(StandInServer server, long id) {
        return server.home.unicorns.get(id).speakerOn;
    }

    /** The snooze of the Unicorn camera's notifications: 0 none, 3 the camera's own, 1 the location's. */
    public static int snooze(StandInServer server, long id) {
        return server.home.unicorns.get(id).snoozeMode;
    }

    /** A location without cameras whose video service takes that many cameras of each type (home.dt.unicorn ...). */
    public static void noCameras(StandInServer server, java.util.Map<String, Integer> slots) {
        server.home.cameras.clear();
        server.home.unicorns.clear();
        server.home.doorbells.clear();
        server.home.cameraSlots.putAll(slots);
    }

    /** What a gen5 doorbell's access point was told to join (the set-up's body: wifi, inviteToken), or null. */
    public static java.util.Map<?, ?> doorbellProvisioned(StandInServer server) {
        return server.home.doorbellProvisioned;
    }
}
