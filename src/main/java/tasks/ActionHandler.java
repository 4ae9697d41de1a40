package tasks;

/** Runs an action once a task has finished. */
public interface ActionHandler<T> {
    void onAction(CommandData<T> task);
}
