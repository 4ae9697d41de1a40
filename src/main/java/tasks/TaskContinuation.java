package tasks;

/** Runs after a task has finished and maps its outcome. */
public interface TaskContinuation {
    Object then(ResultTask task) throws Exception;
}
