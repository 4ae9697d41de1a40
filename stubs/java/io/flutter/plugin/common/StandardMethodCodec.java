/*
 * Stand-in for Flutter's StandardMethodCodec: method calls and results go through the
 * StandardMessageCodec stand-in (kept as Java objects, since no Dart side reads the bytes).
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class StandardMethodCodec implements MethodCodec {

    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);

    private final StandardMessageCodec messageCodec;

    public StandardMethodCodec(StandardMessageCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        return messageCodec.encodeMessage(methodCall);
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer methodCall) {
        Object call = messageCodec.decodeMessage(methodCall);
        return call instanceof MethodCall ? (MethodCall) call : null;
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return messageCodec.encodeMessage(result);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        return messageCodec.decodeMessage(envelope);
    }
}
