/*
 * Reads an image's orientation from an input stream through the header parser and the buffer pool,
 * then resets the stream to its last mark.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

import pool.BufferPool;

public final class InputStreamOrientationReader implements ImageHeaderParserUtils.OrientationReader {

    public final InputStream inputStream;

    public final BufferPool bufferPool;

    public InputStreamOrientationReader(InputStream inputStream, BufferPool bufferPool) {
        this.inputStream = inputStream;
        this.bufferPool = bufferPool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation(inputStream, bufferPool);
        } finally {
            // This needs a mark set on the stream beforehand; an IOException thrown here replaces
            // any exception from parsing.
            inputStream.reset();
        }
    }
}
