/*
 * Wraps another DataSource and forwards every call to it. Alongside, it keeps its own copies of
 * the uri and response headers from the latest open, and a running count of the bytes that read
 * has returned.
 */
package app.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A {@link DataSource} wrapper that records the last uri, the response headers and the number of bytes read.
 */
public final class StatsDataSource implements DataSource {

    public final DataSource upstream;

    public Uri uri;
    public Map<String, List<String>> responseHeaders;
    public long bytesTransferred;

    /**
     * Constructs a new instance that records statistics while transferring data.
     * @param dataSource DataSource implementation.
     */
    public StatsDataSource(final DataSource dataSource) {
        // Fails with NullPointerException at construction if dataSource is null, rather than on
        // first use.
        dataSource.getClass();
        upstream = dataSource;
        uri = Uri.EMPTY;
        responseHeaders = Collections.emptyMap();
    }

    @Override
    public void addTransferListener(final TransferListener transferListener) {
        transferListener.getClass();
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public long open(final DataSpec dataSpec) throws IOException {
        // The requested uri is stored and the headers are emptied before the upstream open. If
        // upstream.open throws, uri then names what was being opened, and no headers are left over
        // from an earlier open.
        uri = dataSpec.uri;
        responseHeaders = Collections.emptyMap();
        long length = upstream.open(dataSpec);
        // After a successful open, uri is replaced by the uri the upstream reports, which may
        // differ from dataSpec.uri; a null there throws NullPointerException.
        Uri uri2 = getUri();
        uri2.getClass();
        uri = uri2;
        responseHeaders = getResponseHeaders();
        return length;
    }

    @Override
    public int read(final byte[] bArr, final int offset, final int readLength) throws IOException {
        int status = upstream.read(bArr, offset, readLength);
        if (status != -1) {
            // The -1 end-of-input result is not counted. Since open never resets bytesTransferred,
            // it sums reads across all opens of this instance.
            bytesTransferred += status;
        }
        return status;
    }

}
