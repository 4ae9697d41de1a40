package logevents;

import loggers.NamedLogger;

/** One queued logging call: its logger and arguments. */
public class LogEvent {
    public NamedLogger logger;
    public Object[] argumentArray;
}
