package http;

import java.io.IOException;

/**
 * A server call answered with an HTTP error status (for example 405 or 503); statusCode is that
 * status.
 */
public class HttpStatusException extends IOException {

    public final int statusCode;

    public HttpStatusException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
