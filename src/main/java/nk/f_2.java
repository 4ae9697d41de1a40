package nk;

/** Called with a task's result when it succeeds. */
public interface f_2<T> {
    void c(T result);
}
