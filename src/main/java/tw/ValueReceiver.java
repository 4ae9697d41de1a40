package tw;

/** Receives the value a single-value source emits. */
public interface ValueReceiver<T> {
    void call(T value);
}
