package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

import pool.BufferPool;

public final class e_2 implements g_2.a_2 {

    public final InputStream a;

    public final BufferPool b;

    public e_2(InputStream inputStream, BufferPool bufferPool) {
        this.a = inputStream;
        this.b = bufferPool;
    }

    /**
     * reset() runs in finally even on failure. The stream must support mark and must already be
     * marked, otherwise reset() throws IOException.
     */
    @Override
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        InputStream inputStream = this.a;
        try {
            return imageHeaderParser.b(inputStream, this.b);
        } finally {
            inputStream.reset();
        }
    }
}
