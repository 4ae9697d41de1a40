package encoding;

/** Thrown when a value cannot be encoded. */
public class EncodeFailure extends RuntimeException {
    public EncodeFailure(String message) {
        super(message);
    }

    public EncodeFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
