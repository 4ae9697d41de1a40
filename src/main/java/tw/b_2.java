package tw;

/** Receives the value a single-value source emits. */
public interface b_2<T> {
    void call(T value);
}
