package standin;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

/** The tests put events into the stand-in server's history through this (Home is package-private). */
public final class EventState {

    private static long nextId = 4000;

    private EventState() {
    }

    /** An event of the given class (1 panel, 4 automation, 5 camera) some days ago, oldest last. */
    public static void add(StandInServer server, String text, int filterClass, int daysAgo) {
        server.home.events.add(new Home.Event(nextId--, 10600, text, "Panel", 0, filterClass,
                Instant.now().minus(daysAgo, ChronoUnit.DAYS)));
    }

    /** An event of a camera's clip (type, originator, the camera and its clip's media id) just now, newest first. */
    public static void clip(StandInServer server, int type, String text, String originator, long camera, String media) {
        Home.Event e = new Home.Event(nextId--, type, text, originator, 0, 5, Instant.now());
        e.device = camera;
        e.media = media;
        server.home.events.add(0, e);
    }

    /** Makes the account's location one of the EMEA region. */
    public static void emea(StandInServer server) {
        server.home.emea = true;
    }

    /** The media ids of the camera's clips at the server. */
    public static java.util.List<String> clips(StandInServer server, long camera) {
        return server.home.unicorns.get(camera).clips.stream().map(c -> c.mediaId).collect(java.util.stream.Collectors.toList());
    }
}
