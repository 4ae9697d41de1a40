package app.dispatch2;

/** Builds one component from the container it is registered in (a component factory). */
public interface f_2<T> {
    T d(w_2 container);
}
