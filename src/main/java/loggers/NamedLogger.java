package loggers;

/** A logger known by its name; events logged before the real logger exists are queued for it. */
public class NamedLogger {
    public final String name;

    public NamedLogger(String name) {
        this.name = name;
    }
}
