package com.caldeto.tc2.network.signalr.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.listeners2.ListenerRegistry
import app.partition.PartitionSyncManager
import com.caldeto.tc2.automation.common.data.model.response.LockStatusSignalRResponse
import com.caldeto.tc2.automation.common.data.model.response.SwitchStatusSignalRResponse
import com.caldeto.tc2.automation.common.data.model.response.ThermostatStatusSignalRResponse
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse
import com.caldeto.tc2.home.data.model.response.ZonesResponse
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.EventsBroadcaster
import logging.Logger2
import session.SessionManager
import signalr.SignalRClient
import signalr.SignalRMessageParser

/**
 * Background work for the SignalR hub: "SignalRService.Subscribe" connects the client (or, when
 * connected, subscribes again, e.g. after a location change; the extra "previouslocationid" names
 * the location left) and "SignalRService.UnSubscribe" unsubscribes and stops it. Hub messages
 * come in through [pushData]: each is parsed and its model handed to the listeners of its object
 * type (EventsBroadcaster), a device's to the listeners of key 3 (ListenerRegistry), and broadcast
 * locally as [ACTION_MESSAGE].
 */
class SignalRJobIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        when (intent.action) {
            ACTION_SUBSCRIBE -> {
                val previousLocationId = intent.getLongExtra("previouslocationid", 0L)
                Logger2.debug(TAG, "Subscribe, previous location $previousLocationId")
                var client = SignalRClient.instance
                if (client == null) {
                    client = SignalRClient()
                    SignalRClient.instance = client
                }
                if (client.isConnected) {
                    subscribe(client)
                } else {
                    // subscribe runs once the connection has started
                    client.init()
                }
            }
            ACTION_UNSUBSCRIBE -> {
                Logger2.debug(TAG, "UnSubscribe")
                SignalRClient.instance?.stop()
            }
            else -> Logger2.debug(TAG, "Unknown action " + intent.action)
        }
    }

    companion object {
        private const val TAG = "SignalRJobIntentService"
        const val ACTION_SUBSCRIBE = "SignalRService.Subscribe"
        const val ACTION_UNSUBSCRIBE = "SignalRService.UnSubscribe"
        const val ACTION_MESSAGE = "SignalRService.Message"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_OBJECT_TYPE = "objectType"

        /** Job id of this service's work (JobIntentService needs the same id on every enqueue). */
        const val DEFAULT_FLAGS = 1001

        private val parser = SignalRMessageParser()

        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, SignalRJobIntentService::class.java, DEFAULT_FLAGS, work)
        }

        /** Asks the hub for the messages of the signed-in user; needs a started connection. */
        @JvmStatic
        fun subscribe(client: SignalRClient) {
            val hubConnection = client.hubConnection ?: return
            if (!client.isConnected) {
                return
            }
            try {
                hubConnection.invoke("Subscribe", client.version, SessionManager.getUserId().toString())
            } catch (e: Exception) {
                Logger2.error(TAG, "Subscribe failed: " + e.message)
            }
        }

        /**
         * One hub message (JSON): parsed, handed to its listeners and broadcast. A change of the
         * panel's partitions, zones or flags has the security home read the panel's status again.
         */
        @JvmStatic
        fun pushData(data: String) {
            parser.handleMessage(data) { response, _ ->
                if (response != null) {
                    EventsBroadcaster.emitEvent(response)
                }
                if (response is LockStatusSignalRResponse || response is SwitchStatusSignalRResponse || response is ThermostatStatusSignalRResponse) {
                    // the Devices tab listens under key 3 (BaseFragment.onResume)
                    Handler(Looper.getMainLooper()).post { ListenerRegistry.instance.listenersByKey.get(3)?.toList()?.forEach { it.onResponse2(response) } }
                }
                if (response is PanelStatusResponse || response is ZonesResponse) {
                    Handler(Looper.getMainLooper()).post { PartitionSyncManager.getInstance()?.sync(false) }
                }
                val intent = Intent(ACTION_MESSAGE)
                intent.putExtra(EXTRA_MESSAGE, data)
                intent.putExtra(EXTRA_OBJECT_TYPE, response?.objectType)
                LocalBroadcastManager.getInstance(ApplicationHolder.instance.getContext()).sendBroadcast(intent)
            }
        }
    }
}
