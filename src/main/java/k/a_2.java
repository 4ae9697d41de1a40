package k;

/** A function from one value to another. */
public interface a_2 extends androidx.arch.core.util.Function<Object, Object> {
    Object apply(Object input);
}
