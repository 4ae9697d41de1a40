package nk;

/** Called with a task's result when it succeeds. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
