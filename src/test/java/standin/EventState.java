package standin;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

/** Part D's tests put events into the stand-in server's history through this (Home is package-private). */
public final class EventState {

    private static long nextId = 4000;

    private EventState() {
    }

    /** An event of the given class (1 panel, 4 automation, 5 camera) some days ago, oldest last. */
    public static void add(StandInServer server, String text, int filterClass, int daysAgo) {
        server.home.events.add(new Home.Event(nextId--, 10600, text, "Panel", 0, filterClass,
                Instant.now().minus(daysAgo, ChronoUnit.DAYS)));
    }
}
