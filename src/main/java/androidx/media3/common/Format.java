package androidx.media3.common;

/** A media format, matched against a pattern by the track selector. */
public final class Format {
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
