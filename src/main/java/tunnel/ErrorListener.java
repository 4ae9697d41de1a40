package tunnel;

/** Told when the RTSP-over-HTTPS reflector of a legacy camera fails. */
public interface ErrorListener {
    void onReflectorFailed();
}
