package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;
import streams.PooledBufferedInputStream;

public final class ParcelFileDescriptorTypeReader implements ImageHeaderParserUtils.TypeReader {

    public final ParcelFileDescriptorRewinder rewinder;

    public final BufferPool bufferPool;

    public ParcelFileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, BufferPool bufferPool) {
        this.rewinder = rewinder;
        this.bufferPool = bufferPool;
    }

    /**
     * This opens a new stream on the descriptor from rewindAndGet() and parses the image type. On
     * success and on failure alike, it releases the pooled stream and calls rewindAndGet() again
     * afterwards.
     */
    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        ImageHeaderParser.ImageType imageType;
        PooledBufferedInputStream stream = null;
        try {
            stream = new PooledBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), bufferPool);
            imageType = imageHeaderParser.getType(stream);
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
        return imageType;
    }
}
