package tunnel;

import listener.StreamListener;

/**
 * The server side of the reflector tunnel: the GET connection that carries the camera's stream.
 * retry opens it again; onFailure reports an error like one from the connection.
 */
public interface ReflectorCallback extends StreamListener {
    void startGetConnection();

    void reportError(String error);

    default void retry() {
        startGetConnection();
    }

    default void onFailure(String error) {
        reportError(error);
    }
}
