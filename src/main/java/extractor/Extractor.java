package extractor;

import java.io.EOFException;
import java.io.InterruptedIOException;

import app.datasource.DataSourceException;
import media.ParserException;

/** Reads one container format. */
public interface Extractor {
    /** Whether the input looks like this extractor's format; must not consume the input. */
    boolean sniff(ExtractorInput input) throws EOFException, InterruptedIOException, ParserException, DataSourceException;

    /** Starts extraction into the given output. */
    void init(ExtractorOutput output);
}
