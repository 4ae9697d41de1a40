package app.dispatch2;

/** Builds one component from the container it is registered in (a component factory). */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
