package app.api.error;

/** Thrown before a call when the device has no network connection. */
public class NoInternetException extends Exception {

    public NoInternetException() {
        super("No internet connection");
    }
}
