package app.api.error;

/** Thrown for a result code that ends the session (e.g. -102, the SOAP session is no longer valid). */
public class ResultCodeException extends Exception {

    public final int resultCode;

    public ResultCodeException(int resultCode) {
        super("Result code " + resultCode);
        this.resultCode = resultCode;
    }
}
