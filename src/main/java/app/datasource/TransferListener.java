package app.datasource;

/**
 * Listener of {@link DataSource} events.
 */
public interface TransferListener {

    /**
     * Called when a transfer starts.
     *
     * @param dataSpec Describes the data being transferred.
     * @param isNetwork Whether the data is transferred through a network.
     */
    void onTransferStart(DataSpec dataSpec, boolean isNetwork);

    /**
     * Called incrementally during a transfer.
     *
     * @param dataSpec Describes the data being transferred.
     * @param isNetwork Whether the data is being transferred through a network.
     * @param bytesTransferred The number of bytes that were transferred since the previous callback.
     */
    void onBytesTransferred(DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    /** Called when the current batch of transfers finishes. */
    void onTransfersFinished();

    /**
     * Called when a transfer ends.
     *
     * @param dataSpec Describes the data being transferred.
     * @param isNetwork Whether the data is being transferred through a network.
     */
    void onTransferEnd(DataSpec dataSpec, boolean isNetwork);

}
