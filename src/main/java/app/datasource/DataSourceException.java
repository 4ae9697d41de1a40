package app.datasource;

import java.io.IOException;

/** A failure of a data source, with the reason code of the error. */
public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(Exception cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public DataSourceException(String message, int reason) {
        super(message);
        this.reason = reason;
    }
}
