package app.dispatch2;

/** A component key: the type asked for, optionally qualified by an annotation type. */
public final class v_2<T> {
    public final Class<?> qualifier;
    public final Class<T> type;

    public v_2(Class<?> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /** The key of a type without qualifier. */
    public static <T> v_2<T> a(Class<T> type) {
        return new v_2<>(Unqualified.class, type);
    }

    /** Marker for keys that carry no qualifier. */
    public @interface Unqualified {
    }
}
