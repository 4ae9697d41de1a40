package listener;

/** Listener of the local player server thread: the reflector that forwards player messages. */
public interface PlayerCallback {
}
