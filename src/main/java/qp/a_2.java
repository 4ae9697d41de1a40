package qp;

/** Sends messages to the Flutter side over named channels. */
public interface a_2 extends io.flutter.plugin.common.BinaryMessenger {
}
