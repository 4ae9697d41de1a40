package app.api.error;

/**
 * Thrown when the server has not got the result yet (a pending result code): the caller waits
 * retryDelayMillis and asks again.
 */
public class ResultNotReceivedException extends Exception {

    /** How long to wait before asking again. */
    public static final int DEFAULT_RETRY_DELAY_MILLIS = 2000;

    public final int resultCode;
    public final String errorMessage;
    public int retryDelayMillis = DEFAULT_RETRY_DELAY_MILLIS;

    public ResultNotReceivedException(int resultCode, String errorMessage) {
        super(errorMessage);
        this.resultCode = resultCode;
        this.errorMessage = errorMessage;
    }
}
