/*
 * Builds and owns the WebSocket hub connection. init assembles the URL from the stored hub URL or
 * the server default, appends the refresh token and a fresh correlation id, starts the connection,
 * registers the close callback and routes "BroadCastMessage" to an ActionDispatcher. The companion
 * holds the current client and the shared retryCount. ConnectionClosedCallback posts RetryRunnable
 * on the main-thread handler, and RetryRunnable then replaces the current client with a new one
 * and calls its init. stop resets the count and drops any pending retry before closing.
 */
package signalr

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.LogMessages
import app.session.CommonCache
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.utils.PreferenceUtils
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.microsoft.signalr.TransportEnum
import config.ServerEnvironment
import dispatch.CallbackDispatcher
import handlers.ActionDispatcher
import logging.Logger2
import session.SessionManager
import java.util.UUID

class SignalRClient {
    @JvmField
    val tag: String = SignalRClient::class.java.simpleName

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val retryRunnable: RetryRunnable = RetryRunnable()

    @JvmField
    var hubConnection: HubConnection? = null

    @JvmField
    val version = "1"


    /**
     * False while no connection has been built yet, as well as while connecting, reconnecting or
     * disconnected.
     */
    val isConnected: Boolean
        get() = hubConnection != null && hubConnection!!.getConnectionState() === HubConnectionState.CONNECTED

    fun init() {
        val correlationId: UUID = UUID.randomUUID()
        val hubUrl: String? = PreferenceUtils.getStringPref(
            ApplicationHolder.instance.context,
            "signal_r_hub_url"
        )
        // A null or empty stored hub URL falls back to ServerEnvironment.URL.
        var url: String = if (hubUrl != null && !hubUrl.isEmpty()) {
            // The stored URL gets "?at=" so that the token appended below becomes that query
            // value.
            String.format("%s%s", hubUrl, "?at=")
        } else {
            ServerEnvironment.URL
        }
        // the access token is masked in everything that gets logged
        val loggableUrl = "$url***&$correlationId"
        // The final URL is base + token + "&" + correlation id. The same id goes into the
        // CorrelationId header and the close callback, so logs can be matched.
        url += CommonCache.getInstance().refreshToken.toString() + "&" + correlationId
        Logger2.debug(tag, "init function called: $loggableUrl")
        hubConnection = HubConnectionBuilder.create(url).withTransport(TransportEnum.WEBSOCKETS)
            .withHeader("CorrelationId", correlationId.toString()).shouldSkipNegotiate(true).build()
        hubConnection?.setKeepAliveInterval(20000L)

        start()
        Logger2.debug(tag, loggableUrl)
        hubConnection?.onClosed(ConnectionClosedCallback(this, correlationId))
        // Holds the EventsBroadcaster lock while iterating jobsByCall, and calls onLoadingFinished
        // on each entry's key.
        synchronized(EventsBroadcaster) {
            for ((listener) in EventsBroadcaster.jobsByCall
                .entries) listener.onLoadingFinished()
        }
        hubConnection?.on("BroadCastMessage",
        ActionDispatcher(10, this), String::class.java)
    }

    @SuppressLint("CheckResult")
    fun start() {
        Logger2.debug(tag, "start called")
        // On success the result goes to a CallbackDispatcher. An error only logs and cancels jobs,
        // so a failed start does not go through the retry path.
        hubConnection?.start()?.subscribe(
            (CallbackDispatcher(
                10,
                this
            )), ActionAdapter<Throwable> { throwable ->
                LogMessages.logValue("Connection Error: ", throwable?.localizedMessage, tag)
                EventsBroadcaster.cancelAllJobs()
            })
    }

    fun stop() {
        // Resetting the count gives the next error close a full three retries.
        retryCount = 0
        // Drops a retry that is already scheduled, so a stopped client is not replaced later by
        // RetryRunnable.
        handler.removeCallbacks(retryRunnable)
        Logger2.debug(tag, "Stop connection")
        Logger2.debug(tag, "unsubscribe SignalR Client")
        // invoke needs an active connection, so UnSubscribe is sent only while connected (a connection
        // an earlier stop is closing may close in between: invoke then throws, and there is nothing to unsubscribe).
        if (isConnected) runCatching {
            hubConnection?.invoke(
                "UnSubscribe",
                version,
                SessionManager.getUserId().toString()
            )
        }
        hubConnection?.stop()
    }

    class RetryRunnable : Runnable {
        override fun run() {
            val client: SignalRClient? = instance
            LogMessages.logNumber("Retrying to connect again: ", retryCount, "SignalRClient")

            // The companion instance now points to a new client, built from scratch with a new
            // correlation id.
            instance = null
            instance = SignalRClient()
            instance?.init()
            // The count is raised after init returns. init only starts the connection, so this
            // counts attempts, not successes.
            retryCount++
        }
    }

    companion object {
        @JvmField
        var retryCount = 0

        @JvmField
        var instance: SignalRClient? = null

        /**
         * Runs on first use of the companion, so instance is non-null until RetryRunnable briefly
         * sets it to null.
         */
        init {
            instance = SignalRClient()
        }
    }
}
