/*
 * Finds an image's type by passing a byte buffer to the header parser, then calls
 * ByteBufferUtils.rewind on that buffer.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

import buffers.ByteBufferUtils;

public final class ByteBufferTypeReader implements ImageHeaderParserUtils.TypeReader {

    public final ByteBuffer buffer;

    public ByteBufferTypeReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getType(buffer);
        } finally {
            // This also runs when getType throws, and that exception is still rethrown.
            ByteBufferUtils.rewind(buffer);
        }
    }
}
