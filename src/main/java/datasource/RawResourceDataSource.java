package datasource;

import app.datasource.DataSourceException;

/** The RawResource data source's failures. */
public final class RawResourceDataSource {
    private RawResourceDataSource() {
    }

    /** Thrown when the RawResource data source fails to open or to read. */
    public static final class RawResourceDataSourceException extends DataSourceException {
        public RawResourceDataSourceException(Exception cause, int reason) {
            super(cause, reason);
        }
    }
}
