package engine;

/**
 * Wraps an exception thrown by non-Glide code.
 */
public final class UnexpectedCallbackException extends RuntimeException {
  /**
   * Keeps the original throwable as the cause.
   */
  public UnexpectedCallbackException(Throwable cause) {
    super("Unexpected exception thrown by non-Glide code", cause);
  }
}
