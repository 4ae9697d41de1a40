package components;

import executors.DeferredCallback;
import inject.ValueProvider;

/**
 * A provider whose value is set once, later than it is handed out: delegate is EMPTY until
 * then, and handler is told when it is set.
 */
public final class DeferredProvider implements ValueProvider {
    public static final ValueProvider EMPTY = () -> null;

    public DeferredCallback handler;
    public volatile ValueProvider delegate;

    public DeferredProvider(DeferredCallback handler, ValueProvider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
