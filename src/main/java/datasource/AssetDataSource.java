package datasource;

import app.datasource.DataSourceException;

/** The Asset data source's failures. */
public final class AssetDataSource {
    private AssetDataSource() {
    }

    /** Thrown when the Asset data source fails to open or to read. */
    public static final class AssetDataSourceException extends DataSourceException {
        public AssetDataSourceException(Exception cause, int reason) {
            super(cause, reason);
        }
    }
}
