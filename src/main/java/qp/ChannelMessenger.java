package qp;

/** Sends messages to the Flutter side over named channels. */
public interface ChannelMessenger extends io.flutter.plugin.common.BinaryMessenger {
}
