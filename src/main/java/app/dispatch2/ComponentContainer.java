package app.dispatch2;

/** The container a component factory reads its dependencies from. */
public interface ComponentContainer {
    /** The instance registered for a type. */
    <T> T get(Class<T> type);

    /** A provider of the instance registered for a type. */
    <T> Object getProvider(Class<T> type);

    /** A provider of the set of instances registered for a key. */
    Object setOfProvider(Qualified<?> key);

    /** The instance registered for a key. */
    Object getQualified(Qualified<?> key);
}
