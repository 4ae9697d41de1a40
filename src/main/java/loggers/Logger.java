/*
 * Declares the log framework's named-logger calls, one set per level from trace to error, plus
 * level checks to consult before building a costly message.
 */
package loggers;

import java.util.concurrent.RejectedExecutionException;

/**
 * A named logger of the log framework: leveled calls with a message, one or two arguments
 * (before the format), an argument array or a throwable.
 */
public interface Logger {
    String getName();

    /**
     * Level checks exist for debug, error, info and warn; trace has none.
     */
    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    void trace(String message);

    void trace(Object arg, String format);

    void trace(Object arg1, Object arg2, String format);

    /**
     * Java picks overloads without varargs first, so trace("a", "b") calls trace(Object, String)
     * with "b" as the format.
     */
    void trace(String format, Object... arguments);

    void debug(String message);

    void debug(String message, Throwable throwable);

    void debug(Object arg, String format);

    void debug(Object arg1, Object arg2, String format);

    void debug(String format, Object... arguments);

    void info(String message);

    void info(String message, Throwable throwable);

    void info(Object arg, String format);

    void info(Object arg1, Object arg2, String format);

    void info(String format, Object... arguments);

    void warn(String message);

    /**
     * Unlike debug and info, warn takes a throwable without a message, and error accepts only a
     * RejectedExecutionException.
     */
    void warn(Throwable throwable);

    void warn(Object arg, String format);

    void warn(Object arg1, Object arg2, String format);

    void warn(String format, Object... arguments);

    void error(String message);

    void error(RejectedExecutionException exception);

    void error(Object arg, String format);

    void error(Object arg1, Object arg2, String format);

    void error(String format, Object... arguments);
}
