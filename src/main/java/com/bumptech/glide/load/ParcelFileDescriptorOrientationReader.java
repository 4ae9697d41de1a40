package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;
import streams.PooledBufferedInputStream;

public final class ParcelFileDescriptorOrientationReader implements ImageHeaderParserUtils.OrientationReader {

    public final ParcelFileDescriptorRewinder rewinder;

    public final BufferPool bufferPool;

    public ParcelFileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, BufferPool bufferPool) {
        this.rewinder = rewinder;
        this.bufferPool = bufferPool;
    }

    /**
     * This opens a new stream on the descriptor from rewindAndGet() and reads the orientation. On
     * success and on failure alike, it releases the pooled stream and calls rewindAndGet() again
     * afterwards.
     */
    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream stream = null;
        int orientation;
        try {
            stream = new PooledBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), bufferPool);
            orientation = imageHeaderParser.getOrientation(stream, bufferPool);
        } catch (Throwable th) {
            // The stream is null if building it threw, so there is nothing to release.
            if (stream != null) {
                stream.release();
            }
            rewinder.rewindAndGet();
            throw th;
        }
        stream.release();
        rewinder.rewindAndGet();
        return orientation;
    }
}
