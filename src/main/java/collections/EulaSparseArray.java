package collections;

import android.util.LongSparseArray;

/**
 * EULAs keyed by their id (ordered by id).
 */
public class EulaSparseArray<T> extends LongSparseArray<T> {

    /** Stores value under id, replacing an earlier entry with that id. */
    public void putValue(T value, long id) {
        put(id, value);
    }
}
