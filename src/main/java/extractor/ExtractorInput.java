package extractor;

/** The input an extractor reads from. */
public interface ExtractorInput {
    /** The current read position in the stream. */
    long getPosition();
}
