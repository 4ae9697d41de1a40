package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

import buffers.ByteBufferUtils;
import pool.BufferPool;

public final class d_2 implements g_2.a_2 {

    public final ByteBuffer a;

    public final BufferPool b;

    public d_2(ByteBuffer byteBuffer, BufferPool bufferPool) {
        this.a = byteBuffer;
        this.b = bufferPool;
    }

    /**
     * This reads the orientation using the pool. The buffer is rewound in finally, even when
     * parsing throws.
     */
    @Override
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        ByteBuffer byteBuffer = this.a;
        try {
            return imageHeaderParser.d(byteBuffer, this.b);
        } finally {
            ByteBufferUtils.rewind(byteBuffer);
        }
    }
}
