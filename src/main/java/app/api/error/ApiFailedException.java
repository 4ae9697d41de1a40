package app.api.error;

/**
 * Thrown when the server answers a call with a non-zero result code (or an HTTP error): carries
 * the server's result code and result data (its message).
 */
public class ApiFailedException extends Exception {

    /** The server's result code; null when the server sent none. */
    public Integer resultCode;

    /** The server's result data (usually a message). */
    public String resultData;

    /** The result code as an int (0 when the server sent none). */
    public int errorCode;

    /** The message the server sent with the failure. */
    public String errorMessage;

    /** A non-numeric error code, as the server sent it (string constructor only). */
    public String error;

    public ApiFailedException(Integer resultCode, String resultData) {
        super(resultData);
        this.resultCode = resultCode;
        this.resultData = resultData;
        this.errorCode = resultCode != null ? resultCode : 0;
        this.errorMessage = resultData;
    }

    /** For an error code that is not a number: the result code becomes -1, the text is kept. */
    public ApiFailedException(String error, String resultData) {
        this(Integer.valueOf(-1), resultData);
        this.error = error;
    }

    @Override
    public String toString() {
        return "ApiFailedException{resultCode=" + resultCode
                + (error != null ? ", error=" + error : "")
                + ", resultData=" + resultData + "}";
    }
}
