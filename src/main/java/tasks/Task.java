package tasks;

/** An asynchronous operation that listeners are told about when it completes. */
public abstract class Task {
}
