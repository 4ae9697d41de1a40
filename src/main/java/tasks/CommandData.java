package tasks;

/** A finished task handed to an action; result holds what it produced. */
public class CommandData<T> {
    public final T result;

    public CommandData(T result) {
        this.result = result;
    }
}
