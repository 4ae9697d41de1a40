/*
 * Stand-in for Flutter's MessageCodec: turns channel messages into bytes for the Dart side and
 * back. Only the members the app uses.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
