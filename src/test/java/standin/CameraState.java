package standin;

/** The tests read and set the stand-in server's camera state through this (Home is package-private). */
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

    /** Adds an older camera's event of the type whose media is that many images; its id. */
    public static long imageEvent(StandInServer server, int type, String text, int images) {
        Home.Event event = server.home.addEvent(type, text, "Garage Camera", 0, 5);
        event.images = images;
        return event.id;
    }

    /** The media ids of a camera's clips. */
    public static java.util.List<String> clips(StandInServer server, long cameraId) {
        return server.home.unicorns.get(cameraId).clips.stream().map(c -> c.mediaId).collect(java.util.stream.Collectors.toList());
    }

    /** When a camera's clip was recorded. */
    public static java.time.Instant clipTime(StandInServer server, long cameraId, String mediaId) {
        return server.home.unicorns.get(cameraId).clips.stream().filter(c -> c.mediaId.equals(mediaId)).findFirst().get().time;
    }

    /** The Wi-Fi signal (dBm) a Unicorn camera reports in its QoS details. */
    public static void rssi(StandInServer server, long cameraId, int rssi) {
        server.home.unicorns.get(cameraId).rssi = rssi;
    }

    /** Makes the Unicorn camera one of another model (home.dv.indoor, home.dv.doorbell). */
    public static void variant(StandInServer server, long cameraId, String variant) {
        server.home.unicorns.get(cameraId).variant = variant;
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

    /** The snooze of the Unicorn camera's notifications: 0 none, 3 the camera's own, 1 the location's. */
    public static int snooze(StandInServer server, long id) {
        return server.home.unicorns.get(id).snoozeMode;
    }

    /** Changes a Unicorn camera's or gen5 doorbell's state at the server, as the camera (online) or another user (privacy; snooze: 0 none, 3 its own) does. */
    public static void unicorn(StandInServer server, long id, boolean online, boolean privacy, int snooze) {
        synchronized (server) {
            Home.Unicorn u = (server.home.unicorns.containsKey(id) ? server.home.unicorns : server.home.doorbells).get(id);
            u.online = online;
            u.privacy = privacy;
            u.snoozeMode = snooze;
        }
    }

    /** Gives the location a camera of each other family: legacy IP camera 4301, older doorbell 4401, video PIR camera 4501, motion viewer 4601. */
    public static void otherFamilies(StandInServer server) {
        server.home.legacyCameras.put(4301L, new Home.Camera(4301, "Garage Cam", "LC4301GC", "00:11:22:33:44:31", 0));
        server.home.elleFens.put(4401L, new Home.Camera(4401, "Side Doorbell", "EF4401SD", "00:11:22:33:44:41", 0));
        server.home.aioCameras.put(4501L, new Home.Camera(4501, "Hallway PIR", "AIO4501HP", "00:11:22:33:44:51", 0));
        server.home.motionViewers.put(4601L, new Home.Camera(4601, "Basement Viewer", "MV4601BV", "00:11:22:33:44:61", 0));
    }

    /** Starts the legacy cameras' video host (CameraHost: https on port 443, where the app asks for it); the device trusts its certificate. */
    public static void cameraHost(StandInServer server) throws Exception {
        server.cameraHost = CameraHost.start(server);
        javax.net.ssl.SSLContext context = CameraHost.clientContext();
        javax.net.ssl.SSLContext.setDefault(context);
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    /** What a camera of the other families was asked to do, in order. */
    public static java.util.List<String> asked(StandInServer server, long id) {
        Home h = server.home;
        return java.util.stream.Stream.of(h.legacyCameras, h.elleFens, h.aioCameras, h.motionViewers).filter(m -> m.containsKey(id))
                .findFirst().get().get(id).commands;
    }

    /** A legacy IP camera's pan and tilt (degrees) and light (1 on) as the server keeps them. */
    public static String legacy(StandInServer server, long id) {
        Home.Camera c = server.home.legacyCameras.get(id);
        return "pan " + c.pan + ", tilt " + c.tilt + ", light " + c.wlled;
    }

    /** A video PIR camera's name as the server keeps it. */
    public static String aioName(StandInServer server, long id) {
        return Video.name(server.home.aioCameras.get(id));
    }

    /** The texts of the location's events, newest first. */
    public static String events(StandInServer server) {
        return server.home.events.stream().map(e -> e.text).collect(java.util.stream.Collectors.joining("\n"));
    }

    /** A Unicorn camera's or gen5 doorbell's name as the server keeps it. */
    public static String name(StandInServer server, long id) {
        return (server.home.unicorns.containsKey(id) ? server.home.unicorns : server.home.doorbells).get(id).name;
    }

    /** The partition a Unicorn camera or gen5 doorbell shows under, as the server keeps it. */
    public static int partition(StandInServer server, long id) {
        return (server.home.unicorns.containsKey(id) ? server.home.unicorns : server.home.doorbells).get(id).partitionId;
    }

    /** The objects the user rated a camera's clip as showing (null: not rated). */
    public static java.util.List<?> clipRating(StandInServer server, long cameraId, String mediaId) {
        return server.home.unicorns.get(cameraId).clips.stream().filter(c -> c.mediaId.equals(mediaId)).findFirst().get().feedback;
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
