package messaging

import com.caldeto.tc2.network.signalr.service.SignalRJobIntentService

/** Receives the SignalR messages that reach the app and hands them to the SignalR job service. */
class ListenerHolder private constructor() {

    /** Queues one parsed message for the job service to process. */
    fun pushData(data: String) {
        SignalRJobIntentService.pushData(data)
    }

    companion object {
        private val instance = ListenerHolder()

        @JvmStatic
        fun getInstance(): ListenerHolder? = instance
    }
}
