/*
 * Unchecked exception whose only state is the message passed to RuntimeException.
 */
package app.faq.ui;

public final class SdkRuntimeException extends RuntimeException {
    public SdkRuntimeException(String error) {
        super(error);
    }
}
