package app.datasource;

import android.net.Uri;

/** The region of data to read: a uri, the position to start from and the length (-1: to the end). */
public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }

    public DataSpec(Uri uri) {
        this(uri, 0, -1);
    }
}
