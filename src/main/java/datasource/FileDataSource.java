package datasource;

import app.datasource.DataSourceException;

/** The File data source's failures. */
public final class FileDataSource {
    private FileDataSource() {
    }

    /** Thrown when the File data source fails to open or to read. */
    public static final class FileDataSourceException extends DataSourceException {
        public FileDataSourceException(Exception cause, int reason) {
            super(cause, reason);
        }
    }
}
