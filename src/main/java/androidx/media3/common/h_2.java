package androidx.media3.common;

/** A media format, matched against a pattern by the track selector. */
public final class h_2 {
    public final String sampleMimeType;

    public h_2(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
