package mm;

/** Marker for the components that take part in heart-beat reporting. */
public interface HeartBeatConsumer {
}
