package app.api.error;

/**
 * Thrown when a server reply is missing or can't be read into the expected model. Unchecked: Java
 * callers catch it around Kotlin mappers that don't all declare it.
 */
public class DataParseException extends RuntimeException {

    public DataParseException() {
        super("Unable to parse the server response");
    }

    public DataParseException(String message) {
        super(message);
    }
}
