package mm;

import android.content.Context;

import java.util.concurrent.Executor;

/** Heart-beat info of the app, built from the app context and its persistence key. */
public class HeartBeatInfo {
    public final Context context;
    public final String persistenceKey;
    public final Object consumers;
    public final Object userAgentProvider;
    public final Executor executor;

    public HeartBeatInfo(Context context, String persistenceKey, Object consumers, Object userAgentProvider,
            Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.executor = executor;
    }
}
