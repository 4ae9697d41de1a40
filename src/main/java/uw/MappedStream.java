package uw;

import app.session.TokenStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A mapped stream: the values of the source token stream passed through mapper (an
 * identity mapper hands them on unchanged).
 */
public final class MappedStream {
    private final TokenStream source;
    private final Function1<Object, Object> mapper;

    @SuppressWarnings("unchecked")
    public MappedStream(TokenStream source, Object mapper) {
        this.source = source;
        this.mapper = (Function1<Object, Object>) mapper;
    }

    /** Hands each mapped value to the subscriber. */
    public void subscribe(final Function1<Object, Unit> subscriber) {
        source.subscribe(value -> subscriber.invoke(mapper.invoke(value)));
    }
}
