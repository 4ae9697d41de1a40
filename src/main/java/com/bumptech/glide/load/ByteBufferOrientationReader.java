/*
 * Reads an image's orientation from a byte buffer through the given header parser, which is also
 * handed the buffer pool, then calls ByteBufferUtils.rewind on that buffer.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

import buffers.ByteBufferUtils;
import pool.BufferPool;

public final class ByteBufferOrientationReader implements ImageHeaderParserUtils.OrientationReader {

    public final ByteBuffer buffer;

    public final BufferPool bufferPool;

    public ByteBufferOrientationReader(ByteBuffer buffer, BufferPool bufferPool) {
        this.buffer = buffer;
        this.bufferPool = bufferPool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation(buffer, bufferPool);
        } finally {
            // This is in finally, so it also runs when getOrientation throws, and that exception
            // still propagates.
            ByteBufferUtils.rewind(buffer);
        }
    }
}
