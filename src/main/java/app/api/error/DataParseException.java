package app.api.error;

/** Thrown when a server reply is missing or can't be read into the expected model. */
public class DataParseException extends Exception {

    public DataParseException() {
        super("Unable to parse the server response");
    }

    public DataParseException(String message) {
        super(message);
    }
}
