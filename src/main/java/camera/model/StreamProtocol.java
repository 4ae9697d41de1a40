package camera.model;

/**
 * values() holds two entries; the trailing comma adds none.
 */
public enum StreamProtocol { // Stream protocol

    RTSP,
    SRTP,
    ;
}
