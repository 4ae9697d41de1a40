package source;

import media.ParserException;

/** Thrown when none of the available extractors could read a stream. */
public class UnrecognizedInputFormatException extends ParserException {
    public UnrecognizedInputFormatException(String message) {
        super(message);
    }
}
