/*
 * Stand-in for Flutter's StandardMessageCodec. No Dart isolate reads the bytes here, so messages
 * are kept as Java objects: encoding stores the object under a number and writes that number into
 * the buffer; decoding reads the number and hands the object back (once).
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class StandardMessageCodec implements MessageCodec<Object> {

    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    private static final Map<Long, Object> MESSAGES = new HashMap<>();
    private static long nextId = 1;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(Long.BYTES);
        synchronized (MESSAGES) {
            long id = nextId++;
            MESSAGES.put(id, message);
            buffer.putLong(0, id);
        }
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null || message.capacity() < Long.BYTES) {
            return null;
        }
        synchronized (MESSAGES) {
            return MESSAGES.remove(message.getLong(0));
        }
    }
}
