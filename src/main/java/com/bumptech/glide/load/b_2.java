package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

import buffers.ByteBufferUtils;

public final class b_2 implements g_2.b_2 {

    public final ByteBuffer a;

    public b_2(ByteBuffer byteBuffer) {
        this.a = byteBuffer;
    }

    /**
     * This reads the image type. The buffer is rewound in finally, even when parsing throws, so
     * the next reader does not start where the parser stopped.
     */
    @Override
    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        ByteBuffer byteBuffer = this.a;
        try {
            return imageHeaderParser.a(byteBuffer);
        } finally {
            ByteBufferUtils.rewind(byteBuffer);
        }
    }
}
