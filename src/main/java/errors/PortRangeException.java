package errors;

/** An RTSP SETUP message carries no usable client port range. */
public class PortRangeException extends Exception {
    public PortRangeException(String message) {
        super(message);
    }
}
