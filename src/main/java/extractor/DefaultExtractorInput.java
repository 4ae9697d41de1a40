package extractor;

import app.datasource.DataSource;

/**
 * An ExtractorInput over a data source from the given position. peekPosition is how far ahead of
 * position data has been peeked; sniffing resets it to 0.
 */
public final class DefaultExtractorInput implements ExtractorInput {
    public final DataSource dataSource;
    public final long streamLength;
    public long position;
    public int peekPosition;

    public DefaultExtractorInput(DataSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.streamLength = length;
    }

    @Override
    public long getPosition() {
        return position;
    }
}
