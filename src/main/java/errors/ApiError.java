package errors;

/**
 * The error answer of an API call, as the screens receive it: the status (HTTP status or the
 * server's result code) and the message the server sent.
 */
public class ApiError {

    public int status;

    public String message;

    public ApiError() {
    }

    public ApiError(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ApiError{status=" + status + ", message=" + message + "}";
    }
}
