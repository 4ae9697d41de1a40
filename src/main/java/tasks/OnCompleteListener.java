package tasks;

/** Told when a task completes, successfully or not. */
public interface OnCompleteListener {
    void onComplete(Task task);
}
