package extractor;

/** Receives the tracks and seek information an extractor finds. */
public interface ExtractorOutput {
}
