/*
 * Runs the foreground-entry step on the log thread with the timestamp it was built with, and skips
 * it when the client has no API key.
 */
package analytics.amplitude;

public final class ForegroundTask implements Runnable {
    public final AmplitudeClient client;
    public final long timestamp;

    public ForegroundTask(AmplitudeClient client, long timestamp) {
        this.client = client;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {

        AmplitudeClient client = this.client;
        if (AmplitudeUtils.isEmptyString(client.apiKey)) {
            return;
        }

        // Rechecked here because a pause may have cleared the flag after this task was queued.
        if (client.enteringForeground) {
            client.onEnterForeground(timestamp);
        }
        client.enteringForeground = false;
    }
}
