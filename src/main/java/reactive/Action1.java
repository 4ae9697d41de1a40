package reactive;

/** A callback that receives one value, such as a single's success or error. */
public interface Action1<T> {
    void call(T value);
}
