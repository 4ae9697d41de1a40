package engine;

/**
 * Holds data together with its encoder and options for writing to the cache.
 *
 * @param <DataType> The type of the data.
 */
public final class DataCacheWriter<DataType> {
    /**
     * Holds the encoder, data and options as given; nothing is encoded here.
     */
    public final mh.d_2<DataType> encoder;
    public final DataType data;
    public final mh.h_2 options;

    public DataCacheWriter(mh.d_2<DataType> encoder, DataType data,
                    mh.h_2 options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }
}
