package app.dispatch2;

/** A component key: the type asked for, optionally qualified by an annotation type. */
public final class Qualified<T> {
    public final Class<?> qualifier;
    public final Class<T> type;

    public Qualified(Class<?> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /** The key of a type without qualifier. */
    public static <T> Qualified<T> unqualified(Class<T> type) {
        return new Qualified<>(Unqualified.class, type);
    }

    /** Marker for keys that carry no qualifier. */
    public @interface Unqualified {
    }
}
