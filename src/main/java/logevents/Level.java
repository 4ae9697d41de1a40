package logevents;

/** Log levels, most severe first. */
public enum Level {
    ERROR, WARN, INFO, DEBUG, TRACE
}
