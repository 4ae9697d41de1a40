package camera.model;

/**
 * valueOf accepts only the exact names S16LE and H264.
 */
public enum StreamCodec {
    /**
     * S 16 le stream codec.
     */
    S16LE,
    /**
     * H 264 stream codec.
     */
    H264

    ;
}
