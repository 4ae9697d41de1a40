package datasource;

import app.datasource.DataSourceException;

/** The Content data source's failures. */
public final class ContentDataSource {
    private ContentDataSource() {
    }

    /** Thrown when the Content data source fails to open or to read. */
    public static final class ContentDataSourceException extends DataSourceException {
        public ContentDataSourceException(Exception cause, int reason) {
            super(cause, reason);
        }
    }
}
