package wv;

import java.util.Iterator;

/** Wraps each value of an iterator as a self-describing value, which appends it as a value. */
public final class SelfDescribingValueIterator<T> implements Iterator<uv.SelfDescribing> {
    private final Iterator<T> values;

    public SelfDescribingValueIterator(Iterator<T> values) {
        this.values = values;
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public uv.SelfDescribing next() {
        final T value = values.next();
        return description -> ((app.network3.HttpConnectionAdapter) description).appendValue(value);
    }
}
