/*
 * Bundles many unrelated callback interfaces into one class: the constructor's kind value picks
 * the branch in the methods that have several, and target holds the object each branch casts and
 * acts on. onValue, apply and onMessage switch on kind, while the other methods use target alone
 * and behave the same whatever kind is. Nothing is stored between calls beyond these two
 * constructor values. An instance therefore has to be built with a kind and target type that suit
 * the interface method it will receive, or the cast inside that method throws ClassCastException.
 */
package app.task

import account.AccountManager
import actions.ActionHub
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebStorage
import android.widget.Toast
import channel.MessageChannel
import channel.Reply
import com.caldeto.tc2.about.AboutFragment
import com.caldeto.tc2.core.data.model.UserInfo
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.DatePickerUtils
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.events.data.model.EventFilter
import com.caldeto.tc2.events.filter.view.FiltersFragment
import com.caldeto.tc2.login.view.LoginFragment
import com.northstar.connect.R
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.wdullaer.materialdatetimepicker.time.d_2.SelectionValidator
import common.ListenerBridge
import diagnostics.TransportLog
import encoding.EncodeFailure
import extractor.SampleSeeker
import extractor.StreamInfo
import format.TimeFormatter
import json.JsonObjectWriter
import logging.Logger
import media.MediaUtils
import media.ValueCallback
import metrics.DropEvent
import model.LogResponse
import picker.DateDialogs
import plugin.PluginApi
import reactive.ItemConsumer
import replies.ReplyCallback
import replies.ReplyHandler
import session.SessionState
import store.Cleanup
import store.EventStore
import sync.Guard
import tasks.ResultTask
import tasks.TaskContinuation
import transport.HttpBackend
import webview.FlagHostApiImpl
import webview.StorageHostApiImpl
import webview.WebViewApi
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Calendar
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Callback carrier: [kind] selects which behaviour runs, [target] is the captured object.
 */
class MultiplexedTask(
    val kind: Int,
    val target: Any?
) : ValueCallback, SampleSeeker.TimeConverter, ItemConsumer, reactive.Action1<Any?>, ActionHub.Action,
    StatusListener, DateDialogs.DateSetListener, MessageChannel.MessageHandler,
    Guard.GuardedBlock, EventStore.Transform, TaskContinuation,
    com.wdullaer.materialdatetimepicker.time.d_2.SelectionValidator, MessageChannel.ListCallback {

    /**
     * Answers a pending reply with null, ignoring the incoming value. Kind picks the reply type
     * that target is cast to: 17, 13, 14 and 6 each have their own branch, and any other value is
     * treated as a callback-API reply.
     */
    override fun onValue(p0: Any?) {
        when (kind) {
            17 -> {
                (target as WebViewApi.EventApi.Reply).reply(null)
            }
            13 -> {
                (target as ReplyHandler).reply(null)
            }
            14 -> {
                (target as ReplyCallback).reply(null)
            }
            6 -> {
                (target as PluginApi.Reply).reply(null)
            }
            else -> {
                (target as WebViewApi.CallbackApi.Reply).reply(null)
            }
        }
    }

    /**
     * Passes the exception held in target, which may be null, to the listener given as t, whatever
     * kind is.
     */
    override fun accept(t: Any?) {
        val e = target as Exception?
        (t as ListenerSet.Listener).onError(e)
    }

    /**
     * Kind 7 sends an HTTP request and maps the outcome to a response. Any other kind reads a
     * cursor of dropped-event counts into the event store and returns null.
     */
    override fun apply(t: Any?): Any? {
        when (kind) {
            7 -> {
                val backend = target as HttpBackend
                val request = t as HttpBackend.Request
                val url = request.url
                val requestTag = TransportLog.tag("CctTransportBackend")
                if (Log.isLoggable(requestTag, Log.INFO)) {
                    Log.i(requestTag, String.format("Making request to: %s", url))
                }
                // The body goes out as gzip-compressed JSON, which matches the Content-Encoding
                // header set below. Automatic redirects are turned off so that a 3xx status and
                // its Location come back to the caller unchanged.
                val openConnection = request.url.openConnection() as HttpURLConnection
                openConnection.setConnectTimeout(30000)
                openConnection.setReadTimeout(backend.readTimeout)
                openConnection.setDoOutput(true)
                openConnection.setInstanceFollowRedirects(false)
                openConnection.setRequestMethod("POST")
                openConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
                openConnection.setRequestProperty("Content-Encoding", "gzip")
                openConnection.setRequestProperty("Content-Type", "application/json")
                openConnection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is added only when the request carries a key.
                val apiKey: String? = request.apiKey
                if (apiKey != null) {
                    openConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Opening the output stream is what connects, so connection failures also surface
                // in this block. ConnectException and UnknownHostException are both IOExceptions,
                // so they have to be caught before the last clause, or they would be reported as
                // 400 instead of 500.
                try {
                    openConnection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                            val encoder = backend.encoder
                            val body = request.body
                            val writer = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                            val settings = encoder.settings
                            val jsonWriter = JsonObjectWriter(
                                writer,
                                settings.objectEncoders,
                                settings.valueEncoders,
                                settings.fallbackEncoder,
                                settings.ignoreNullValues
                            )
                            jsonWriter.encode(body)
                            jsonWriter.finish()
                            // Flushing before the use blocks close the gzip and connection streams
                            // makes sure buffered characters reach the request body.
                            jsonWriter.output.flush()
                        }
                    }
                } catch (e: ConnectException) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpBackend.Response(500, null, 0L)
                } catch (e2: UnknownHostException) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
                    return HttpBackend.Response(500, null, 0L)
                } catch (e3: EncodeFailure) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
                    return HttpBackend.Response(400, null, 0L)
                } catch (e4: IOException) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
                    return HttpBackend.Response(400, null, 0L)
                }
                val responseCode = openConnection.getResponseCode()
                val statusTag = TransportLog.tag("CctTransportBackend")
                if (Log.isLoggable(statusTag, Log.INFO)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                TransportLog.debug("CctTransportBackend", "Content-Type: %s",
                    openConnection.getHeaderField("Content-Type"))
                TransportLog.debug("CctTransportBackend", "Content-Encoding: %s",
                    openConnection.getHeaderField("Content-Encoding"))
                // Only 301, 302 and 307 count as redirects. Any other status that is not 200 comes
                // back with no URL and zero delay; for example, 503 gives Response(503, null, 0).
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return HttpBackend.Response(responseCode, null, 0L)
                    }
                    openConnection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == openConnection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // Of the parsed body, only the next-request delay is carried into the
                            // response.
                            val nextRequestDelay = LogResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestDelay
                            return HttpBackend.Response(responseCode, null, nextRequestDelay)
                        }
                    }
                }
                // For a redirect, the Location header is returned as the response URL with zero
                // delay.
                val location = openConnection.getHeaderField("Location")
                return HttpBackend.Response(responseCode, URL(location), 0L)
            }
            else -> {
                val eventStore = target as EventStore
                val cursor = t as Cursor
                // Each row holds a count in column 0 and a log source in column 1, and each is
                // recorded as a drop for reaching the retry limit. Reading starts from the
                // cursor's current position, and the cursor is not closed here.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val logSource = cursor.getString(1)
                    eventStore.recordDropped(count, DropEvent.Reason.MAX_RETRIES_REACHED, logSource)
                }
                return null
            }
        }
    }

    /**
     * Handles a host-API message whose arguments come as a list. Kind 15 sets a flag on a stored
     * instance; any other kind registers the shared WebStorage instance under the given id. On
     * success the reply is a one-element list holding null. Any Error or RuntimeException,
     * including a failed cast or the AssertionError for a null message, is wrapped and sent as the
     * reply instead, so a reply goes out in both cases.
     */
    override fun onMessage(p0: Any?, p1: Reply) {
        when (kind) {
            15 -> {
                val flagApi = target as WebViewApi.FlagHostApi
                var wrapped: ArrayList<Any?> = ArrayList()
                try {
                    val args = p0 as ArrayList<*>? ?: throw AssertionError()
                    val instanceId = args[0] as Number?
                        ?: throw NullPointerException("instanceIdArg unexpectedly null.")
                    val value = args[1] as Boolean?
                        ?: throw NullPointerException("valueArg unexpectedly null.")
                    // The id arrives as any Number and is widened to Long before the lookup.
                    val id: Long = instanceId.toLong()
                    // When no instance exists for the id, a NullPointerException is thrown here,
                    // which ends in an error reply.
                    val holder = (flagApi as FlagHostApiImpl).instanceManager.getInstance(id) as FlagHostApiImpl.FlagHolder?
                        ?: throw NullPointerException()
                    holder.flag = value
                    wrapped.add(0, null)
                } catch (e: Error) {
                    wrapped = WebViewApi.wrapError(e)
                } catch (e: RuntimeException) {
                    wrapped = WebViewApi.wrapError(e)
                }
                p1.reply(wrapped)
                return
            }
            else -> {
                val storageApi = target as WebViewApi.StorageHostApi
                var wrapped: ArrayList<Any?> = ArrayList()
                try {
                    val args = p0 as ArrayList<*>? ?: throw AssertionError()
                    val instanceId = args[0] as Number?
                        ?: throw NullPointerException("instanceIdArg unexpectedly null.")
                    val id: Long = instanceId.toLong()
                    val storageApiImpl = storageApi as StorageHostApiImpl
                    val instance = WebStorage.getInstance()
                    storageApiImpl.instanceManager.addInstance(instance, id)
                    wrapped.add(0, null)
                } catch (e: Error) {
                    wrapped = WebViewApi.wrapError(e)
                } catch (e: RuntimeException) {
                    wrapped = WebViewApi.wrapError(e)
                }
                p1.reply(wrapped)
                return
            }
        }
    }

    /**
     * Restores the About screen after a request returns. It hides the progress dialog, makes the
     * view clickable again, shows a toast only for a non-empty message, and refreshes the views.
     */
    override fun call(p0: Any?) {
        val aboutView = target as AboutFragment
        val message = p0 as String
        aboutView.hideProgressDialog()
        aboutView.clickableView.isClickable = true
        if (message.isNotEmpty()) {
            Toast.makeText(ApplicationHolder.instance.getAppContext(), message, Toast.LENGTH_SHORT).show()
        }
        aboutView.refreshViews()
    }

    /**
     * Returns whatever the cleanup held in target produces.
     */
    override fun execute(): Any? {
        return (target as Cleanup).perform()
    }

    /**
     * Accepts candidate minute p0 only if the current hour and second, combined with it, are not
     * out of range on the picker's controller. That controller is read by reflection from a
     * private field of the layout. For example, at 10:15:30 a candidate of 40 is tested as
     * 10:40:30 at minute granularity.
     */
    override fun isValidSelection(p0: Int): Boolean {
        val layout = target as RadialPickerLayout
        val current = layout.time
        val timepoint = Timepoint(current.hour, p0, current.second)
        val picker = RadialPickerLayout::class.java.getDeclaredField("mController").apply { isAccessible = true }.get(layout) as com.wdullaer.materialdatetimepicker.time.TimePickerDialog
        return !picker.isOutOfRange(
            timepoint, com.wdullaer.materialdatetimepicker.time.TimePickerDialog.MINUTE_INDEX
        )
    }

    /**
     * Turns a result bundle into a token string, checking in order. A null bundle fails as service
     * unavailable. Otherwise registration_id is returned if present, and unregistered if not. If
     * neither exists, an error of RST becomes INSTANCE_ID_RESET, any other error string is thrown
     * as it is, and a bundle with none of these keys is logged with a stack trace and fails as
     * service unavailable.
     */
    @Throws(IOException::class)
    override fun then(p0: ResultTask): Any? {
        val bundle: BaseBundle? = p0.getOutcome() as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        var result = bundle.getString("registration_id")
        if (result == null) {
            result = bundle.getString("unregistered")
            if (result == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return result
    }

    /**
     * Compares by identity, so an equal but distinct node does not match, while two nulls do.
     */
    fun isSameNode(p0: io.flutter.view.a_2.SemanticsNode?): Boolean {
        val node = target as io.flutter.view.a_2.SemanticsNode?
        return p0 === node
    }

    /**
     * Stores the chosen year, month and day as the filter's start time, both formatted and in
     * filter-time form. It then refreshes the date views and opens the end-date picker straight
     * away.
     */
    override fun onDateSet(p0: Int, p1: Int, p2: Int) {
        val fragment = target as FiltersFragment
        val startTime = DateTimeUtils.format(DateTimeUtils.toCalendar(p0, p1, p2))
        val filter: EventFilter = fragment.mEventFilter
        filter.startTime = startTime
        filter.convertedStartTime = TimeFormatter.toFilterTime(startTime)
        fragment.updateDateViews()
        Logger.debug("FiltersFragment", "Enter openEndDatePicker")
        // The end date is bounded by the start date below and by today above. The picker opens on
        // the existing end date, or on today when no end date is set or the start date is later
        // than it.
        val minDate = DateTimeUtils.parse(filter.startDate)
        val maxDate = Calendar.getInstance()
        val endDate = filter.endDate
        val startDate = filter.startDate
        var selectedDate = Calendar.getInstance()
        if (endDate.isNotEmpty()) {
            val endCalendar = DateTimeUtils.parse(endDate)
            selectedDate = if (DateTimeUtils.parse(startDate).after(endCalendar)) Calendar.getInstance() else endCalendar
        }
        DatePickerUtils.createDatePicker(
            selectedDate, minDate, maxDate, ListenerBridge(4, fragment), fragment.mPickerStyle,
            fragment.resources.getString(R.string.select_end_date)
        ).show(fragment.requireActivity().supportFragmentManager, "EndDatePicker")
    }

    /**
     * Whatever the status value, queues a task on the dashboard's UI thread, so this may be called
     * from any thread.
     */
    override fun onStatusChanged(p0: Boolean) {
        val activity: Activity = target as DashboardActivity
        activity.runOnUiThread(androidx.core.widget.UiThreadTask(10, activity))
    }

    /**
     * Hides loading and stores the received list. In flow 2001, login finishes here unless a user
     * exists whose rooted-device acceptance is false and the device looks rooted; in that case the
     * acceptance dialog is shown instead. In any other flow the dashboard is started.
     */
    override fun onListReady(p0: ArrayList<*>?) {
        val loginView = target as LoginFragment
        loginView.hideLoading()
        loginView.resultList = p0
        if (SessionState.currentFlow == 2001) {
            val userInfo: UserInfo? = AccountManager.getInstance().userInfo
            var showRootedDialog = false
            // Root checks run from cheapest to most costly and stop at the first hit: test-keys in
            // the build tags, then a known su path, then output from which su.
            if (userInfo != null && !AccountManager.getInstance().userInfo.isRootedDeviceAccepted) {
                val tags = Build.TAGS
                var rooted = tags != null && tags.contains("test-keys")
                if (!rooted) {
                    val suPaths = arrayOf(
                        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                        "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
                    )
                    for (path in suPaths) {
                        if (File(path).exists()) {
                            rooted = true
                            break
                        }
                    }
                }
                if (!rooted) {
                    var process: Process? = null
                    rooted = try {
                        // Any output line from which means su was found. A failure to run the
                        // command counts as not rooted, and the process is destroyed either way.
                        process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                        BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                    } catch (e: Throwable) {
                        false
                    } finally {
                        process?.destroy()
                    }
                }
                if (rooted) {
                    showRootedDialog = true
                }
            }
            if (showRootedDialog) {
                Logger.debug("n", "showRootedDeviceAcceptanceDialog")
                Logger.debug("n", "showRootedDeviceAcceptanceDialog")
                loginView.showDialog(
                    "RootedDeviceAcceptance", null, loginView.getString(R.string.msg_we_have_noticed),
                    loginView.getString(R.string.accept), loginView.getString(R.string.reject_caps), false
                )
            } else {
                loginView.completeLogin()
                loginView.requireActivity().finish()
            }
        } else {
            loginView.startActivity(Intent(loginView.activity, DashboardActivity::class.java))
        }
    }

    /**
     * Converts a time in microseconds to a sample index, clamped to the range 0 to totalSamples -
     * 1. For example, 500000 at a sample rate of 44100 gives 500000 * 44100 / 1000000 = 22050, and
     * a time past the end gives the last sample.
     */
    override fun toTarget(l: Long): Long {
        val streamInfo = target as StreamInfo
        return MediaUtils.clamp(l * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L)
    }
}
