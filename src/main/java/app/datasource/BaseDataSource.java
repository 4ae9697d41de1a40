package app.datasource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A data source that reports its transfer to the registered listeners. */
public abstract class BaseDataSource implements DataSource {
    private final boolean isNetwork;
    private final ArrayList<TransferListener> listeners = new ArrayList<>(1);
    private DataSpec dataSpec;

    protected BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        if (!listeners.contains(transferListener)) {
            listeners.add(transferListener);
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    /** Called before the source starts opening a transfer. */
    protected final void transferInitializing(DataSpec dataSpec) {
    }

    /** Called once the transfer is open. */
    protected final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (TransferListener listener : listeners) {
            listener.onTransferStart(dataSpec, isNetwork);
        }
    }

    /** Called after bytes are read. */
    protected final void bytesTransferred(int bytesTransferred) {
        for (TransferListener listener : listeners) {
            listener.onBytesTransferred(dataSpec, isNetwork, bytesTransferred);
        }
    }

    /** Called when the transfer is closed. */
    protected final void transferEnded() {
        for (TransferListener listener : listeners) {
            listener.onTransferEnd(dataSpec, isNetwork);
        }
        dataSpec = null;
    }
}
