package ph;

/** A pool of reusable arrays (byte buffers) for the image cache. */
public interface b_2 {
    /** Returns an array of the given type of at least size elements. */
    Object c(Class<?> arrayClass, int size);

    /** Gives an array back to the pool. */
    void put(Object array);
}
