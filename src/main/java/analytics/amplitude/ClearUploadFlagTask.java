/*
 * Clears the client's updateScheduled flag, then requests an upload with false; the flag is
 * cleared first so updateServer runs with it unset.
 */
package analytics.amplitude;

public final class ClearUploadFlagTask implements Runnable {
    public final AmplitudeClient client;

    public ClearUploadFlagTask(AmplitudeClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        AmplitudeClient client = this.client;
        client.updateScheduled.set(false);
        client.updateServer(false);
    }
}
