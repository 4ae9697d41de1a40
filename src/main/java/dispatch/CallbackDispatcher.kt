package dispatch

import com.caldeto.tc2.network.signalr.service.SignalRJobIntentService
import io.reactivex.rxjava3.functions.Action
import logging.Logger2
import signalr.SignalRClient

/**
 * Completion handler chosen by [kind]. Kind 10: the hub connection of the [SignalRClient] given
 * as target has started; the retry count is reset and the client subscribes to its user's
 * messages.
 */
class CallbackDispatcher(private val kind: Int, private val target: Any?) : Action {

    override fun run() {
        when (kind) {
            10 -> {
                val client = target as SignalRClient
                Logger2.debug(client.tag, "Connection started")
                SignalRClient.retryCount = 0
                SignalRJobIntentService.subscribe(client)
            }
        }
    }
}
