package signalr

import logging.Logger2

/**
 * The subscription side of the live (SignalR) connection. A screen that listens to a key no other
 * screen listens to yet reports it here, so a connection that has dropped is started again.
 */
class SignalRConnection {

    fun onNewSubscription() {
        val client = SignalRClient.instance
        Logger2.debug("SignalRConnection", "onNewSubscription connected: ${client?.isConnected}")
        if (client != null && !client.isConnected) {
            client.start()
        }
    }

    companion object {
        @JvmField
        val instance = SignalRConnection()
    }
}
