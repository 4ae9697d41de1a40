/*
 * Saves session state on the log thread. It refreshes the session time with the given timestamp
 * and optionally flushes and uploads. It then writes the identity, the opt-out flag and the
 * session timing to the client's database.
 */
package analytics.amplitude;

public final class SaveSessionStateTask implements Runnable {
    public final AmplitudeClient client;
    public final long timestamp;

    public SaveSessionStateTask(AmplitudeClient client, long timestamp) {
        this.client = client;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        final AmplitudeClient client = this.client;

        if (AmplitudeUtils.isEmptyString(client.apiKey)) {
            return;
        }

        client.refreshSessionTime(timestamp);

        if (client.flushEventsOnClose) {
            client.flushListener.onFlush();
            client.updateServer(false);
        }

        client.database.putString("device_id", client.deviceId);
        client.database.putString("user_id", client.userId);
        // The boolean is stored as a long, 1 for opted out and 0 otherwise.
        client.database.putLong(client.optOut ? 1L : 0L, "opt_out");
        client.database.putLong(client.previousSessionId, "previous_session_id");
        client.database.putLong(client.lastEventTime, "last_event_time");

    }
}
