/*
 * Decides what happens after the SignalR hub connection closes. A close whose message contains
 * "500", or contains "Software caused connection abort" or "Connection closed with an error"
 * ignoring case, schedules the client's RetryRunnable 10 seconds later while fewer than three
 * retries have run, and always logs a failed-connection event. Any other close, including one with
 * no exception, cancels all broadcaster jobs.
 */
package signalr

import app.logging.KibanaLogManager
import androidx.appcompat.widget.LogMessages
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.microsoft.signalr.OnClosedCallback
import logging.Logger2
import session.SessionManager
import java.util.UUID

class ConnectionClosedCallback(
    @JvmField val client: SignalRClient,
    @JvmField val connectionId: UUID,
) : OnClosedCallback {

    override fun invoke(ex: Exception?) {
        val message: String = LogMessages.concat("Connection closed due to ", ex?.message)
        Logger2.debug(client.tag, message)
        if (ex?.message?.contains("500") == true || ex?.message?.contains("Software caused connection abort", true) == true || ex?.message?.contains(
                "Connection closed with an error", true
            ) == true
        ) {
            // retryCount is raised by RetryRunnable and reset by stop. Counts 0, 1 and 2 schedule
            // a retry, and at 3 the jobs are cancelled instead.
            if (SignalRClient.retryCount < 3) {
                //Retry logic
                client.handler.postDelayed(client.retryRunnable, 10000L)
            } else {
                EventsBroadcaster.cancelAllJobs()
            }
            // Logged on both the retry and the give-up path, with the correlation id that the
            // client also sent as a header.
            KibanaLogManager.logEvent(
                "SIGNALR_DISCONNECTION",
                SessionManager.getUserId().toString(),
                "FAILED_CONNECTION",
                "",
                connectionId.toString(),
                3
            )
        } else {
            EventsBroadcaster.cancelAllJobs()
        }
    }

}
