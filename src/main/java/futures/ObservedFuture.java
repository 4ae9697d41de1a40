package futures;

import java.util.concurrent.Future;

/** A future whose outcome is observed by a worker. */
public interface ObservedFuture<V> extends Future<V> {
}
