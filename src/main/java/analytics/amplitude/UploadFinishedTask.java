/*
 * Clears the client's uploading flag, then calls updateServer(true), the opposite argument to
 * ClearUploadFlagTask, which clears updateScheduled instead.
 */
package analytics.amplitude;

public final class UploadFinishedTask implements Runnable {
    public final AmplitudeClient client;

    public UploadFinishedTask(AmplitudeClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        AmplitudeClient client = this.client;
        client.uploadingCurrently.set(false);
        client.updateServer(true);
    }
}
