package source;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

import app.datasource.DataSource;
import extractor.ExtractorOutput;

/** Picks and runs the extractor for a progressive stream. */
public interface ProgressiveMediaExtractor {
    void extract(DataSource dataSource, Uri uri, Map responseHeaders, long position, long length, ExtractorOutput output) throws IOException;

    /** The position of the current input, or -1 before extract has run. */
    long getDurationUs();
}
