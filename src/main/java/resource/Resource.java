package resource;

/** A loaded resource. */
public interface Resource<T> {
    T get();
}
