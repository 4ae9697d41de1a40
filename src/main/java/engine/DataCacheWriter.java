package engine;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

/**
 * Holds data together with its encoder and options for writing to the cache.
 *
 * @param <DataType> The type of the data.
 */
public final class DataCacheWriter<DataType> {
    /**
     * Holds the encoder, data and options as given; nothing is encoded here.
     */
    public final Encoder<DataType> encoder;
    public final DataType data;
    public final Options options;

    public DataCacheWriter(Encoder<DataType> encoder, DataType data,
                    Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }
}
