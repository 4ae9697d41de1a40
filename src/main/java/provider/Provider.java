package provider;

/** Supplies an instance on demand (an injection provider). */
public interface Provider<T> {
    T get();
}
