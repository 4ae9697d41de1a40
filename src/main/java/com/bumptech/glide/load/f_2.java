package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;
import streams.PooledBufferedInputStream;

public final class f_2 implements g_2.a_2 {

    public final ParcelFileDescriptorRewinder a;

    public final BufferPool b;

    public f_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool bufferPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bufferPool;
    }

    /**
     * This opens a new stream on the descriptor from a() and reads the orientation. On success and
     * on failure alike, it releases the pooled stream and calls a() again afterwards.
     */
    @Override
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        BufferPool bufferPool = this.b;
        ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.a;
        PooledBufferedInputStream stream = null;
        int orientation;
        try {
            stream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), bufferPool);
            orientation = imageHeaderParser.b(stream, bufferPool);
        } catch (Throwable th) {
            // The stream is null if building it threw, so there is nothing to release.
            if (stream != null) {
                stream.release();
            }
            parcelFileDescriptorRewinder.a();
            throw th;
        }
        stream.release();
        parcelFileDescriptorRewinder.a();
        return orientation;
    }
}
