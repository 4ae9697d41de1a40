package app.session;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The sign-in tokens as they change (CommonCache's token listener): every subscriber is handed
 * each new token, on the thread that reported it.
 */
public final class TokenStream implements CommonCache.TokenListener {
    private final CopyOnWriteArrayList<Function1<Object, Unit>> subscribers = new CopyOnWriteArrayList<>();

    @Override
    public void onTokenChanged(String token) {
        for (Function1<Object, Unit> subscriber : subscribers) {
            subscriber.invoke(token);
        }
    }

    public void subscribe(Function1<Object, Unit> subscriber) {
        subscribers.add(subscriber);
    }

    public void unsubscribe(Function1<Object, Unit> subscriber) {
        subscribers.remove(subscriber);
    }
}
