/*
 * Tears down per-session state when run at logout. It empties the dialog queue, stops arming and
 * location polling, and either unsubscribes from SignalR or clears the common cache. It then drops
 * listeners, cancels the inactivity alarm, resets scenes, cameras and token caches, stops the
 * keep-alive thread and clears geofence registrations. UI code is told through a local broadcast
 * that carries the isTimeout and isSessionInvalid flags. The session's foreground time is logged
 * before its counters return to zero.
 */
package com.caldeto.tc2.core.utils

import logging.Logger2
import com.caldeto.tc2.core.utils.eventDataManagerReset
import com.caldeto.tc2.core.utils.homeCardResetTask
import com.caldeto.tc2.core.utils.resetCoroutine
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AppHelper
import app.camera2.CamerasManager
import app.geofence.RegistrationManager
import app.lifecycle3.ActivityLifecycleTracker
import app.listeners2.ListenerRegistry
import app.locationstatus.LocationStatusManager
import app.partition.PartitionSyncManager
import app.scene.command.ScenesManager
import app.session.CommonCache
import auth.KeepAliveManager
import unicorn.util.UnicornUtils.CameraHelper
import com.caldeto.tc2.core.view.DialogQueueManager
import com.caldeto.tc2.events.adapter.TmsTokenCache
import com.caldeto.tc2.network.signalr.service.SignalRJobIntentService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import signalr.SignalRClient
import java.util.PriorityQueue

class LogoutCleanupTask(private val context: Context,
                        private val isTimeout: Boolean,
                        private val isSessionInvalid: Boolean) : Runnable {
  override fun run() {

    val dialogQueueManager = DialogQueueManager.getInstance()
    // Replaces the queue with a new empty one with an initial capacity of 10, so dialogs still
    // waiting are dropped rather than shown after logout.
    dialogQueueManager.dialogQueue = PriorityQueue(10, OrderComparator(1))
    // The poller instance is read under the class lock, and null means there is no poller, so
    // nothing is cancelled.
    val poller = synchronized(ArmingStatePoller::class.java) {
      ArmingStatePoller.instance
    }
    poller?.cancelPolling()
    CommonCache.getInstance().isPaused = true;
    if (PartitionSyncManager.getInstance() != null)
      PartitionSyncManager.getInstance().reset();
    // Removes pending messages 1 and 2 from the polling handler so no queued one runs after
    // logout.
    LocationStatusManager.getInstance().pollingHandler.let {
      it.removeMessages(1)
      it.removeMessages(2)
    }
    LocationStatusManager.getInstance()
    LocationStatusManager.getInstance().cachedStatus = null
    val mSignalRClient = SignalRClient.instance
    // Only a connected client gets the unsubscribe work and a hub stop, and the common cache is
    // cleared only in the not-connected branch.
    if (mSignalRClient?.isConnected == true) {
      val unsubscribeIntent = Intent(context, SignalRJobIntentService::class.java)
      unsubscribeIntent.action = "SignalRService.UnSubscribe"
      try {
        SignalRJobIntentService.enqueueWork(context, unsubscribeIntent)
      } catch (e: SecurityException) {
        Logger2.warn("com.caldeto.tc2.network.signalr.service.SignalRJobIntentService", e.message)
      }
      val hubConnection = mSignalRClient.hubConnection
      hubConnection?.stop()
    } else {
      CommonCache.getInstance().clearCache()
    }

    ListenerRegistry.instance.listenersByKey.clear()

    Logger2.info("UIUtils", "cancelInactivityTimeoutTimer")
    // AlarmManager.cancel matches by Intent (here its receiver class) and request code, so both
    // must match the ones used when the alarm was scheduled.
    val timeoutIntent = PendingIntent.getBroadcast(context, 0,
        Intent(context, com.caldeto.tc2.core.broadcast.InactivityTimeoutReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
    // Cancelling when no alarm matches does nothing, so this step has no effect if the timer was
    // never set.
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(timeoutIntent)

    ScenesManager.clearValue()
    //clearing camera state list

    CamerasManager.refreshCameraStates()
    // Each reset gets its own coroutine on Main.immediate. If run() is on the main thread, each
    // starts at once and runs up to its first suspension; otherwise it is posted to the main
    // thread.
    CoroutineScope(Dispatchers.Main.immediate).launch {
      homeCardResetTask()
    }
    CoroutineScope(Dispatchers.Main.immediate).launch {
      eventDataManagerReset()
    }
    CoroutineScope(Dispatchers.Main.immediate).launch {
      resetCoroutine()
    }

    TmsTokenCache.cameraTokenCache.clear()
    TmsTokenCache.eventTokenCache.clear()
    CameraHelper.clearClipsCache(context)

    Logger2.info("f0", "stopKeepAlive")
    val keepAliveManager = KeepAliveManager.instance
    val keepAliveHandler = keepAliveManager.handler
    if (keepAliveHandler != null) {
      // The handler's work is removed before its thread quits, and both fields are nulled so the
      // manager keeps no reference to the stopped thread.
      keepAliveHandler.removeCallbacksAndMessages(keepAliveManager.keepAliveTask)
      keepAliveManager.handler = null
    }
    val keepAliveThread = keepAliveManager.handlerThread
    if (keepAliveThread != null) {
      keepAliveThread.quit()
      keepAliveManager.handlerThread = null
    }

    /** Broadcast UI specific cleanup */
    val cleanupIntent = Intent("com.caldeto.tc2.INTENT_LOGOUT_CLEANUP")
    // Receivers of the cleanup intent read these extras, and LocalBroadcastManager delivers the
    // intent only within this process.
    cleanupIntent.putExtra("com.caldeto.tc2.INTENT_EXTRA_IS_TIMEOUT", isTimeout)
    cleanupIntent.putExtra("com.caldeto.tc2.INTENT_EXTRA_IS_SESSION_INVALID", isSessionInvalid)
    LocalBroadcastManager.getInstance(context).sendBroadcast(cleanupIntent)

    Logger2.info("a", "stopTrackingForegroundTime")
    var foregroundTime = ActivityLifecycleTracker.foregroundTime
    // A start time above zero means a foreground stretch is still open, so its elapsed whole
    // seconds are added. For example, 120 s stored plus a start 125400 ms ago gives 245 s. The
    // counters are then zeroed.
    if (ActivityLifecycleTracker.foregroundStartTime > 0L) {
      foregroundTime += (System.currentTimeMillis() - ActivityLifecycleTracker.foregroundStartTime) / 1000L
    }
    androidx.activity.SoapRequests.logValue("stopTrackingForegroundTime returnForegroundTime: ", foregroundTime, "a")
    ActivityLifecycleTracker.foregroundTime = 0L
    ActivityLifecycleTracker.foregroundStartTime = 0L
    ActivityLifecycleTracker.sessionStartTime = 0L

    Logger2.info("f", "tagLocalyticsAppSessionTime: time: $foregroundTime")
    AppHelper.tagEvent(context, "Login Session Foreground", "Duration", "" + foregroundTime)

    val registrationManager = RegistrationManager.instance
    registrationManager.registrations.clear()
    registrationManager.pendingRegistrations.clear()

  }
}
