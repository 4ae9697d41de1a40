/*
 * Removes stored rows from the events and identifys tables using the given ids and clears the
 * client's uploading flag. It then either posts another upload on the upload thread when enough
 * rows remain, or resets the upload backoff state.
 */
package analytics.amplitude;

import android.os.Handler;

public final class TrimStorageTask implements Runnable {
    public final AmplitudeClient client;
    public final long eventsRemovalId;
    public final long identifysRemovalId;

    public TrimStorageTask(AmplitudeClient client, long eventsRemovalId, long identifysRemovalId) {
        this.client = client;
        this.eventsRemovalId = eventsRemovalId;
        this.identifysRemovalId = identifysRemovalId;
    }


    @Override
    public final void run() {
        long removal = this.eventsRemovalId;
        AmplitudeClient client = this.client;
        // A negative id skips that table's removal.
        if (removal >= 0L) {
            EventDatabase database = client.database;
            synchronized (database) {

                synchronized (database) {
                    database.removeEvents(removal, "events");
                }
            }
        }

        long removal2 = this.identifysRemovalId;
        if (removal2 >= 0L) {
            EventDatabase database = client.database;
            synchronized (database) {

                synchronized (database) {
                    database.removeEvents(removal2, "identifys");
                }
            }
        }

        // Cleared before the follow-up upload is posted, so that upload starts with the flag
        // false.
        client.uploadingCurrently.set(false);
        EventDatabase database = client.database;
        long totalToSend;
        synchronized (database) {

            totalToSend = (database.getEventCount("events") + database.getEventCount("identifys"));
        }

        // Example: 25 events plus 6 identifys is 31, and with a threshold of 30 another upload is
        // posted with the current backoff setting; a total of 30 or fewer clears backoff and sets
        // backoffUploadBatchSize to eventUploadMaxBatchSize.
        if (totalToSend > client.eventUploadThreshold) {
            AmplitudeWorkerThread thread = client.uploadThread;
            Runnable runn = new Runnable() {
                @Override
                public final void run() {
                    AmplitudeClient client_1 = TrimStorageTask.this.client;
                    client_1.updateServer(client_1.backoffUpload);
                }
            };
            // the handler is created lazily once the thread's looper exists
            synchronized (thread) {
                if (thread.handler == null) {
                    thread.handler = new Handler(thread.getLooper());
                }
            }
            // Posting happens outside the lock; once set, the handler is not replaced.
            thread.handler.post(runn);
        } else {
            client.backoffUpload = false;
            client.backoffUploadBatchSize = client.eventUploadMaxBatchSize;
        }
    }
}
