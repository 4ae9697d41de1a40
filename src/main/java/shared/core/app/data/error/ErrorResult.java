package shared.core.app.data.error;

/**
 * A failed request's result as the server gave it: its error code and message (null when none).
 */
public class ErrorResult {
    public int code;
    public String message;

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
