/*
 * Routes many unrelated callback interfaces into one class: each override casts the stored target
 * to the type it expects and, where one interface covers several handlers, switches on kind to
 * pick one. Between calls the only state is kind and target, both fixed at construction, so the
 * caller must pair each kind with a target of matching type or the cast throws ClassCastException.
 * Several handlers also read process-wide objects such as the selected camera, the geofence cache,
 * the session and the listener holder. Results leave through replies, event sinks, listeners,
 * preferences or network requests rather than return values.
 */
package app.dispatch2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import androidx.arch.core.util.Function
import app.network.ApiRequest
import app.network.NetworkCoroutine
import app.biometric.BiometricAuthHelper
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.succeeded
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.core.utils.PreferenceHelper
import com.caldeto.tc2.login.view.LoginFragment
import com.caldeto.tc2.network.gcm.TCGcmRegistrationWorker
import com.caldeto.tc2.scenes.data.model.SceneWidgetModel
import com.microsoft.signalr.Action1
import app.dispatch2.ComponentFactory
import app.dispatch2.Qualified
import app.dispatch2.ComponentContainer
import eq.InstanceManagerHostApiImpl
import app.api.error.DataParseException
import app.notification.GcmRegistrationCallback
import geofence.GeofenceRegistrar
import geostore.GeofenceCache
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.Executor
import logging.Logger2
import messaging.ListenerHolder
import app.unicorn.settings.UnicornMotionAdjustAreasFragment
import app.callbacks2.ExoPlayerImpl
import app.callbacks2.PlayerState
import app.notifications.PushSubscriptionCall
import signalr.SignalRClient
import requests.TextRequestModel
import app.lormelor.SceneRowItem
import session.SessionManager
import unicorn.util.UnicornUtils
import tw.ValueReceiver
import su.CharSequenceTranslator
import qu.Translators

/**
 * Callback that runs one of several small handlers on [target], chosen by [kind].
 */
class CallbackDispatcher(private val kind: Int, private val target: Any?) :
    ComponentFactory<Any?>, m1.ListenerSet.Event, m1.ListenerSet.IterationFinishedEvent<Any?>, nk.OnSuccessListener<Any?>, hk.MapViewCallbacks.ViewFilter, Function<Any?, Any?>, ValueReceiver<Any?>,
    nk.OnCompleteListener, Action1<Any?>, z7.MotionAreaTouchListener, wi.SynchronizationGuard.CriticalSection, vi.SQLiteEventStore.Function<Any?, Any?>, mp.MapFragmentCallbacks.ViewFilter, aq.SizeReportingTextureView.SizeListener,
    bq.BasicMessageChannel.MessageHandler<Any?>, bq.BasicMessageChannel.Reply<Any?>, fq.PlatformChannelCallbacks.ResultCallback<Any?> {
    /**
     * A reply is always sent exactly once. Any Error or RuntimeException is wrapped by
     * eq.WebViewMessages.wrapError instead of escaping to the caller.
     */
    override fun onMessage(arg: Any?, reply: bq.MessageReply<Any?>) {
        val api = target as eq.WebViewMessages.InstanceManagerHostApi
        // On success slot 0 holds null, so the reply is a one-element list whose only entry is
        // null.
        var wrapped = ArrayList<Any?>()
        try {
            // A null arg ends in AssertionError and a non-list arg in ClassCastException; both are
            // caught below and turned into an error reply.
            val args = arg as ArrayList<*>? ?: throw AssertionError()
            // Any Number subtype is accepted, so an Integer 5 and a Long 5 both become 5L at the
            // next line.
            val instanceIdArg = args[0] as Number?
                ?: throw NullPointerException("instanceIdArg unexpectedly null.")
            val instanceId = instanceIdArg.toLong()
            (api as InstanceManagerHostApiImpl).release(instanceId)
            wrapped.add(0, null)
        } catch (exception: Error) {
            // Error and RuntimeException are caught in separate blocks because neither is a
            // subtype of the other, and both must end in a reply.
            wrapped = eq.WebViewMessages.wrapError(exception)
        } catch (exception: RuntimeException) {
            wrapped = eq.WebViewMessages.wrapError(exception)
        }
        reply.reply(wrapped)
    }

    /**
     * Schedules each active context once with the value 1; an empty list schedules nothing, and
     * the result is null in both cases.
     */
    override fun execute(): Any? {
        (target as ui.PendingUploadScheduler).let {
            // Every entry from it.store.loadActiveContexts() is passed to it.scheduler.schedule with
            // the value 1.
            for (entry in it.store.loadActiveContexts()) {
                it.scheduler.schedule(entry, 1)
            }
        }
        return null
    }

    /**
     * Kind 7 handles a finished login on a LoginFragment; every other kind treats target as an
     * ApiRequest and routes its stored response.
     */
    override fun call(arg: Any?) {
        when (kind) {
            7 -> (target as LoginFragment).let { loginFragment ->
                if (loginFragment.biometricPrompt == null) {
                    // The prompt is created only when missing, so repeated successes reuse one
                    // prompt; the fragment is passed as both arguments.
                    loginFragment.biometricPrompt =
                        BiometricAuthHelper.createBiometricPrompt(loginFragment, loginFragment)
                }
                // Without a context the key flag is not stored and credentials are not saved, but
                // progress is still hidden and validation still continues.
                loginFragment.context25?.let {
                    PreferenceHelper.putBooleanPref(
                        it, "isKeyCreated", true
                    )
                    loginFragment.saveCredentials()
                }
                loginFragment.hideLoginProgress()
                loginFragment.onCredentialsValidated()
                if (loginFragment.isBiometricEnabled()) {
                    loginFragment.handleBiometricLogin()
                }
            }

            else -> (target as ApiRequest<app.common.ApiResponse>).let {
                val response = it.response
                // A 401 response skips everything here: no callback runs and retryCount keeps its
                // value.
                if (response == null || response.code() != 401) {
                    if (ApiRequest.isValidResponse(it.response)) {
                        it.onResponse(it.response)
                    } else {
                        // An invalid response that still has a body goes to onSuccess; only a
                        // missing response or empty body reaches onFailure, with the stored
                        // exception or, when none was stored, a new DataParseException.
                        val current = it.response
                        if (current != null && current.body() != null) {
                            it.onSuccess(it.response)
                        } else {
                            it.onFailure(it.exception ?: DataParseException())
                        }
                    }
                    // Reset only on the non-401 path, after the chosen callback has run.
                    it.retryCount = 0
                }
            }
        }
    }

    override fun onComplete(result: nk.Task) {
        (target as TCGcmRegistrationWorker).let {
            // A null or empty token is only logged; otherwise it is wrapped in a request and sent
            // with that request's own retry count and serial flag.
            val refreshedToken = result.result as String?
            Logger2.log("TCGcmRegistrationWorker", "Refreshed token received")
            if (TextUtils.isEmpty(refreshedToken)) {
                FileLogger.log("GCM - Key Fetch Failure")
            } else {
                FileLogger.log("GCM - Key Fetch Success")
                Logger2.log("TCGcmRegistrationWorker", "sendRegistrationToServer")
                // The !! cannot throw because TextUtils.isEmpty returns true for null, so this
                // branch only sees a non-empty string.
                val request = TextRequestModel(refreshedToken!!)
                val action = GcmRegistrationCallback(it)
                Logger2.trace("e", "Enter insertUserMobileDeviceToken")
                NetworkCoroutine(request.getmNumberOfRetries(), PushSubscriptionCall(request, action, request))
                    .execute(request.isSerial)
                Logger2.trace("e", "Exit insertUserMobileDeviceToken")
            }
        }
    }

    override fun invoke(arg: Any?) {
        // Kinds 0, 2 and 3 forward one player change to the listener passed as arg; any other kind
        // treats target as the SignalR client and arg as an incoming message.
        when (kind) {
            0 -> (target as PlayerState).let { state ->
                (arg as androidx.media3.common.PlayerCallbacks.Listener).onMediaMetadataChanged(state.playbackInfo.mediaMetadata)
            }

            2 -> (target as androidx.media3.common.Tracks).let {
                (arg as androidx.media3.common.PlayerCallbacks.Listener).onTracksChanged(it)
            }

            3 -> (target as ExoPlayerImpl.ListenerTask).let {
                (arg as androidx.media3.common.PlayerCallbacks.Listener).onTrackSelectionParametersChanged(it.player.trackSelectionParameters)
            }

            else -> (target as SignalRClient).let {
                val message = arg as String?
                val msg = "unicorn Signal R message received: $message"
                it.tag.also { tag ->
                    Logger2.log(tag, msg)
                    // A null message is logged and then dropped, so nothing is pushed.
                    if (message != null) {
                        Logger2.log(tag, "pushDataToQueue message: ".plus(message))
                        val translator: su.CharSequenceTranslator = qu.Translators.UNESCAPE_JSON
                        var data: String
                        try {
                            // Run the message through the shared character translator
                            val writer = StringWriter(message.length * 2)
                            val length = message.length
                            var index = 0
                            // Each pass either lets the translator consume some code points or
                            // copies one char, two for a surrogate pair, unchanged, so index only
                            // grows and the loop ends.
                            while (index < length) {
                                val consumed = translator.translate(message, index, writer)
                                if (consumed == 0) {
                                    val current = message[index]
                                    writer.write(current.code)
                                    index++
                                    if (Character.isHighSurrogate(current) && index < length) {
                                        val next = message[index]
                                        if (Character.isLowSurrogate(next)) {
                                            writer.write(next.code)
                                            index++
                                        }
                                    }
                                    continue
                                }
                                // consumed counts code points, not chars, so each step moves one
                                // or two chars; for example, consumed 2 over a surrogate pair
                                // followed by an ASCII letter moves index by 3.
                                for (step in 0 until consumed) {
                                    index += Character.charCount(Character.codePointAt(message, index))
                                }
                            }
                            data = writer.toString()
                        } catch (e: IOException) {
                            throw RuntimeException(e)
                        }
                        // At most one leading and one trailing quote are removed, so "abc" in
                        // quotes becomes abc; a lone quote becomes empty at the first strip and
                        // the second check then does nothing.
                        if (data.startsWith("\"")) {
                            data = data.substring(1)
                        }
                        if (data.endsWith("\"")) {
                            data = data.substring(0, data.length - 1)
                        }
                        Logger2.log(tag, "parsed message: ".plus(message))
                        // Nothing is pushed when the holder returns no instance.
                        val listener = ListenerHolder.getInstance()
                        listener?.pushData(data)
                    }
                }
            }
        }
    }

    override fun apply(arg: Any?): Any? = when (kind) {
        6 -> {
            val sceneModels = mutableListOf<BaseWidgetModel>()
            val data = arg as Result<*>
            // A failed result yields an empty list, not null.
            if (data.succeeded) {
                val successData = (data as Result.Success<*>).data
                // The element type is not checked by this cast, so a wrong element type surfaces
                // only when forEach reads an item.
                val sceneRowItems = successData as List<SceneRowItem>

                sceneRowItems.forEach { sceneRowItem ->
                    val sceneWidget = SceneWidgetModel(
                        sceneRowItem, SessionManager.getLocationId(), sceneRowItem.id, -1
                    ).apply {
                        name = sceneRowItem.name
                    }

                    // The cache is read again for each scene; a scene is active when any cached
                    // SceneWidgetModel has the same sceneId, and a null cache leaves every scene
                    // inactive.
                    val widgetList = HomeCardWidgetUtils.getCachedWidgets()
                    sceneWidget.isActive = widgetList?.find {
                        it is SceneWidgetModel && it.sceneId == sceneRowItem.id
                    } != null
                    sceneModels.add(sceneWidget)
                }
            }
            sceneModels
        }

        else -> (target as vi.SQLiteEventStore).let {
            val database = arg as SQLiteDatabase
            // Dropped events are deleted first, and then the state row is stamped with the time
            // from it.clock. Returns null.
            database.compileStatement("DELETE FROM log_event_dropped").execute()
            // it.clock.time is read once, when the statement text is built, and written into the
            // SQL as a literal.
            database.compileStatement(
                "UPDATE global_log_event_state SET last_metrics_upload_ms=${it.clock.time}"
            ).execute()
            null
        }
    }

    /**
     * Whether the given `view` is an instance of any of the target classes.
     *
     * @return `true` if `view`'s class is assignable to any of the target classes.
     */
    override fun matches(view: View?): Boolean {
        // An empty class array matches nothing, and a null view matches nothing because isInstance
        // returns false for null.
        return (target as Array<Class<*>>).any {
            it.isInstance(view)
        }
    }

    override fun create(container: ComponentContainer): Any? = when (kind) {
        // Kind 0 hands back the stored target itself as the component.
        0 -> target

        else -> {
            // For other kinds target is the qualifier that picks which Executor the container
            // supplies to mm.HeartBeatInfo.
            val executorKey = target as Qualified<*>
            mm.HeartBeatInfo(
                container.get(Context::class.java),
                container.get(bm.AppInstance::class.java).persistenceKey,
                container.setOfProvider(Qualified.unqualified(mm.HeartBeatConsumer::class.java)),
                container.getProvider(xm.UserAgentPublisher::class.java),
                container.getQualified(executorKey) as Executor
            )
        }
    }

    override fun invoke(listener: Any?, flags: androidx.media3.common.FlagSet) {
        (listener as androidx.media3.common.PlayerCallbacks.Listener).onEvents(androidx.media3.common.PlayerCallbacks.Events(flags))
    }

    override fun onSizeKnown(size: aq.SizeReportingTextureView.Size) {
        (target as bq.EventChannel.EventSink).let {
            // Sizes become doubles keyed width and height, so 1920 by 1080 is sent as
            // {width=1920.0, height=1080.0}.
            val map = HashMap<String, Double>()
            map["width"] = size.width.toDouble()
            map["height"] = size.height.toDouble()
            it.success(map)
        }
    }

    override fun reply(arg: Any?) {
        when (kind) {
            // Kinds 17, 18 and any kind not listed ignore arg and reply null; only kind 19 passes
            // arg on, cast to a list.
            17 -> ((target as eq.WebViewMessages.WebViewClientFlutterApi.Reply) as fm.Reply).reply(null)
            18 -> ((target as eq.JavaScriptChannelReply) as k1.Reply).reply(null)
            19 -> (target as eq.WebViewMessages.DownloadListenerFlutterApi.Reply).reply(arg as List<Any?>)
            else -> (target as eq.WebViewMessages.WebChromeClientFlutterApi.Reply).reply(null)
        }
    }

    override fun onSuccess(arg: Any?) {
        val registrar = target as GeofenceRegistrar
        Logger2.trace("a", "onResult of Geofence Add to GoogleApiClient callback with status: Successs")
        val context = registrar.context
        val storedGeofences = GeofenceCache.instance.geofences
        // An empty cache is mapped to null so no keys are written, yet the editor is still applied
        // below.
        val geofences = if (storedGeofences.size() <= 0) null else storedGeofences
        val editor = context.getSharedPreferences("geofence_pref", 0).edit()
        if (geofences != null) {
            for (i in 0 until geofences.size()) {
                val json = com.google.gson.Gson().toJson(geofences.valueAt(i))
                // Each entry is stored as Gson JSON under its integer key turned into text, so an
                // existing key is overwritten by the new JSON.
                editor.putString("" + geofences.keyAt(i), json)
            }
        }
        // apply queues the write without blocking the callback thread.
        editor.apply()
    }

    override fun onAreaTouched(x: Float, y: Float) {
        val fragment = target as UnicornMotionAdjustAreasFragment
        // The coordinates are only logged; zones and image are rebuilt from the selected camera
        // wherever the touch landed.
        Logger2.log(UnicornMotionAdjustAreasFragment.TAG, "$x - $y")
        val camera = CamerasManager.selectedCamera
        // Without a selected camera or detection zones the zone overlay keeps its previous zones.
        if (camera != null) {
            val zones = camera.getDetectionZones()
            if (zones != null) {
                val sensitivityZones = UnicornUtils.CameraHelper.toSensitivityZones(
                    zones,
                    fragment.zoneWidth,
                    fragment.zoneHeight
                )
                fragment.motionDetectionView?.setSensitivityZones(sensitivityZones)
                // Zone 0 becomes the active zone after every refresh.
                fragment.motionDetectionView?.setActiveZone(0)
            }
        }
        fragment.motionDetectionView?.setViewHeight(fragment.imageHeight)
        // The selected camera is read again here and at the visibility check, so each check sees
        // the value current at that moment.
        val cameraWithImage = CamerasManager.selectedCamera
        if (cameraWithImage?.snapshot != null) {
            fragment.motionDetectionView?.setImageBitmap(cameraWithImage.snapshot)
        } else {
            val imageView = fragment.motionDetectionView
            if (imageView != null) {
                // Without a snapshot a placeholder the size of the fragment's image is filled with
                // one fixed color, so the view is never left without a bitmap.
                val image = Bitmap.createBitmap(
                    fragment.imageWidth, fragment.imageHeight, Bitmap.Config.ARGB_8888
                )
                Canvas(image).drawColor(0xFFCCCCCC.toInt())
                imageView.setImageBitmap(image)
            }
        }
        // The hint is shown when the selected camera has no snapshot and hidden when it has one.
        fragment.noSnapshotView?.visibility =
            if (CamerasManager.selectedCamera?.snapshot != null) View.GONE else View.VISIBLE
    }
}

/** The fragment's motion-area view, for the dispatcher's callbacks (the fragment keeps it private). */
internal val UnicornMotionAdjustAreasFragment.motionDetectionView: com.caldeto.tc2.core.view.MotionDetectionView?
    get() = motionView
