package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;
import streams.PooledBufferedInputStream;

public final class c_2 implements g_2.b_2 {

    public final ParcelFileDescriptorRewinder a;

    public final BufferPool b;

    public c_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool bufferPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bufferPool;
    }

    /**
     * This opens a new stream on the descriptor from a() and parses the image type. On success and
     * on failure alike, it releases the pooled stream and calls a() again afterwards.
     */
    @Override
    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        ImageHeaderParser.ImageType imageType;
        ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.a;
        PooledBufferedInputStream stream = null;
        try {
            stream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), this.b);
            imageType = imageHeaderParser.c(stream);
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
        return imageType;
    }
}
