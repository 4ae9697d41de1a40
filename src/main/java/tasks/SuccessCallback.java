package tasks;

/** Called with the result of a task that succeeded. */
public interface SuccessCallback<T> {
    void onSuccess(T result);
}
