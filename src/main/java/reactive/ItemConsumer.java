package reactive;

/** Receives one item. */
public interface ItemConsumer {
    void accept(Object item);
}
