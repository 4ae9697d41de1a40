package app.dispatch2;

/** The container a component factory reads its dependencies from. */
public interface w_2 {
    /** The instance registered for a type. */
    <T> T a(Class<T> type);

    /** A provider of the instance registered for a type. */
    <T> Object b(Class<T> type);

    /** A provider of the set of instances registered for a key. */
    Object d(v_2<?> key);

    /** The instance registered for a key. */
    Object e(v_2<?> key);
}
