package app.play;

/** Told when the shared location client has connected. */
public interface ConnectionCallback {
    void onConnected();
}
