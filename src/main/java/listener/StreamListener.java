package listener;

/** Listener of a TcpStreamClient: the reflector that reads the camera server's replies. */
public interface StreamListener {
}
