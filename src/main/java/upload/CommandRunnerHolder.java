package upload;

/** Holds the upload runner's metrics; metricsStore counts what was dropped since the last upload. */
public class CommandRunnerHolder {
    public final MetricsStore metricsStore = new MetricsStore();

    /** Counts of dropped events; reset after the metrics are sent. */
    public static class MetricsStore {
        public final java.util.Map<String, Long> dropped = new java.util.HashMap<>();

        public synchronized void reset() {
            dropped.clear();
        }
    }
}
