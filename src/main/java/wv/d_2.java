package wv;

import java.util.Iterator;

/** Wraps each value of an iterator as a self-describing value, which appends it as a value. */
public final class d_2<T> implements Iterator<uv.d_2> {
    private final Iterator<T> values;

    public d_2(Iterator<T> values) {
        this.values = values;
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public uv.d_2 next() {
        final T value = values.next();
        return description -> ((app.network3.HttpConnectionAdapter) description).appendValue(value);
    }
}
