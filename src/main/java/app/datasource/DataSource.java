package app.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Reads data from a uri: open a DataSpec, read until -1, then close. */
public interface DataSource {
    void addTransferListener(TransferListener transferListener);

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    Map<String, List<String>> getResponseHeaders();

    void close() throws IOException;
}
