/*
 * Implements many callback interfaces in one class and sends every callback to the target object
 * given at construction, cast to whatever type that callback needs. Only onMessage, onSuccess and
 * invoke read kind to choose a branch; the other methods ignore it. A target whose type does not
 * match the chosen branch fails with a ClassCastException when the callback fires. The two
 * constructor fields are the only state, and no call order is required.
 */
package app.callbacks2

import android.content.Intent
import android.database.Cursor
import android.location.Location
import android.webkit.CookieManager
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.PlayerCallbacks
import analytics.PeriodHolder
import app.auth3.AuthManager
import channel.MessageChannel
import channel.Reply
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.home.data.model.response.GetFTUEResponse
import com.caldeto.tc2.events.data.model.EventFilter
import com.caldeto.tc2.events.filter.view.FiltersFragment
import com.caldeto.tc2.home.view.HomeFragment
import com.caldeto.tc2.video.camera.view.ForcePelvovikGen5MigrationActivity
import com.google.firebase.messaging.FirebaseMessaging
import display.DisplayFormat
import links.LinkChecker
import location.LocationClient
import app.play.LocationServiceProducer
import logging.Logger
import media.ListenerList
import messaging.NotificationAnalytics
import messaging.TopicSyncer
import pattern.PatternSupport
import pattern.TPinMatcher
import pelvovik.LinkStatusRequest
import store.Controller
import sync.SyncGuard
import tasks.ActionHandler
import tasks.CommandData
import tasks.SuccessCallback
import upload.CommandRunnerHolder
import webview.CookieManagerApiImpl
import webview.LookupApiImpl
import webview.ReplyForwarder
import webview.WebViewPigeon

/** Single callback object; [kind] selects the behaviour of the callbacks that serve more than one caller. */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) :
    ListenerList.Event<Any?>,
    PatternSupport.PatternMatcher<Any?>,
    AuthManager.FtueListCallback,
    com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener,
    SuccessCallback<Any?>,
    LinkChecker.Listener,
    LinkStatusRequest.Callback,
    SyncGuard.Block<Any?>,
    Controller.Function<Cursor, Any?>,
    ActionHandler<Any?>,
    MessageChannel.Listener<Any?>,
    MessageChannel.Handler<Any?>,
    ReplyForwarder.Callback<Any?> {

    /**
     * The incoming result is ignored, and the reply always carries null, so the caller learns only
     * that the call finished.
     */
    override fun onReply(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as WebViewPigeon.ClientApi.Reply<Any?>).reply(null)
    }

    /**
     * Reads from the cursor's current position to its end and groups rows by the id in column 0,
     * so rows already passed are skipped. Example: rows (5,"a","b") and (5,"c","d") leave the
     * target map with key 5 holding both entries. Existing keys are added to rather than replaced,
     * and the result lives only in the mutated map.
     */
    override fun apply(cursor: Cursor): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = target as MutableMap<Long, MutableSet<Controller.Entry>>
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            val entries = map.getOrPut(id) { HashSet() }
            entries.add(
                Controller.Entry(
                    cursor.getString(1),
                    cursor.getString(2)
                )
            )
        }
        return null
    }

    /**
     * The message is the argument list sent over the channel. Kind 13 sets a cookie; every other
     * kind runs a name lookup, and each branch sends exactly one reply.
     */
    override fun onMessage(message: Any?, reply: Reply) {
        when (kind) {
            13 -> {
                val api = target as WebViewPigeon.CookieManagerApi
                var wrapped = ArrayList<Any?>()
                try {
                    // A null message raises AssertionError, which the Error catch below turns into
                    // an error reply instead of a crash.
                    val args = message as ArrayList<*>? ?: throw AssertionError()
                    val url = args[0] as String? ?: throw NullPointerException("urlArg unexpectedly null.")
                    val value = args[1] as String? ?: throw NullPointerException("valueArg unexpectedly null.")
                    api as CookieManagerApiImpl
                    CookieManager.getInstance().setCookie(url, value)
                    // On success the reply is a one-element list holding null.
                    wrapped.add(0, null)
                } catch (e: Error) {
                    // Only Error and RuntimeException become error replies; any other Throwable
                    // escapes and no reply is sent.
                    wrapped = WebViewPigeon.wrapError(e)
                } catch (e: RuntimeException) {
                    wrapped = WebViewPigeon.wrapError(e)
                }
                reply.send(wrapped)
            }
            else -> {
                val api = target as WebViewPigeon.LookupApi
                var wrapped = ArrayList<Any?>()
                try {
                    val args = message as ArrayList<*>? ?: throw AssertionError()
                    val name = args[0] as String? ?: throw NullPointerException("nameArg unexpectedly null.")
                    // The reply list's only element is the lookup result, which may be null.
                    wrapped.add(0, (api as LookupApiImpl).lookup(name))
                } catch (e: Error) {
                    wrapped = WebViewPigeon.wrapError(e)
                } catch (e: RuntimeException) {
                    wrapped = WebViewPigeon.wrapError(e)
                }
                reply.send(wrapped)
            }
        }
    }

    /**
     * Kind 6 stores the last known location on the producer. Every other kind treats the target as
     * FirebaseMessaging and the result as a TopicSyncer.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            6 -> {
                val fetcher = target as LocationServiceProducer
                fetcher.lastLocation = result as Location?
                Logger.debug("c9.c", ">>> getLastLocation: " + fetcher.lastLocation)
                if (fetcher.lastLocation == null) {
                    // no cached location yet, so ask for live updates
                    LocationClient.INSTANCE.register(fetcher.context, fetcher)
                    fetcher.startUpdates()
                } else {
                    Logger.debug(
                        "c9.c",
                        "getLastLocation -- > Lat = " + fetcher.lastLocation!!.latitude + "--- Long = " + fetcher.lastLocation!!.longitude
                    )
                }
            }
            else -> {
                val messaging = target as FirebaseMessaging
                val syncer = result as TopicSyncer
                // A sync can start only when both checks pass: the condition on messaging and a
                // queued topic operation in the syncer's store.
                if (messaging.g.b() && syncer.store.nextTopicOperation() != null) {
                    // The flag is read while holding the syncer's monitor. A zero-delay sync is
                    // requested only if none is already scheduled.
                    val scheduled = synchronized(syncer) { syncer.syncScheduled }
                    if (!scheduled) {
                        syncer.syncWithDelay(0L)
                    }
                }
            }
        }
    }

    override fun onTimeSet(view: com.wdullaer.materialdatetimepicker.time.TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        val fragment = target as FiltersFragment
        // Seconds are kept, so 14:05:30 stays distinct from 14:05:00 in the stored end time.
        val endTime = DateTimeUtils.formatTime(DateTimeUtils.getTime(hourOfDay, minute, second))
        val filter: EventFilter = fragment.mEventFilter
        filter.endTime = endTime
        // the presenter has to be initialized before the filter is updated
        fragment.mFiltersPresenter
        // The display text is derived from the stored endTime string, so the two always match.
        filter.endTimeText = DisplayFormat.toDisplayTime(endTime)
        fragment.updateDateDisplays()
    }

    /**
     * Returns 1 when the item's matcher accepts the target format and 0 when it does not.
     */
    override fun matchesPattern(item: Any?): Int {
        val format = target as Format
        val tPinMatcher = item as TPinMatcher
        // -1 when the check itself fails
        return try {
            if (tPinMatcher.matchesTPin(format)) 1 else 0
        } catch (e: PatternSupport.PatternException) {
            -1
        }
    }

    /**
     * The return value is always null; the only effect of the block is resetting the metrics
     * store.
     */
    override fun execute(): Any? {
        (target as CommandRunnerHolder).metricsStore.reset()
        return null
    }

    override fun onLinkChecked(linked: Boolean) {
        val homeFragment = target as HomeFragment
        Logger.debug(
            "HomeFragment",
            "[Force_SB_AL_Migration] Does this location already linked with PelvoVik account: " + linked
        )
        // Progress is dismissed for both outcomes. Only an unlinked location goes on to launch the
        // migration screen, with the requestCode extra set to 1001.
        homeFragment.dismissProgress()
        if (!linked) {
            val intent = Intent(homeFragment.activityContext, ForcePelvovikGen5MigrationActivity::class.java)
            intent.putExtra("requestCode", 1001)
            homeFragment.migrationLauncher.launch(intent)
        }
    }

    override fun onFtueLoaded(list: java.util.ArrayList<GetFTUEResponse>?) {
        val activity = target as DashboardActivity
        // The list, possibly null, is stored before it is shown, so the activity keeps the same
        // value it displays.
        activity.ftueResponses = list
        activity.showFtueList(list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        // Kind 0 forwards the target as a cue list, and kind 1 forwards it as device info. Any
        // other kind only casts the listener, so a listener that is not a PeriodHolder throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val list = target as List<Nothing>
                (listener as PlayerCallbacks.Listener).onCues(list)
            }
            1 -> {
                val info = target as DeviceInfo
                (listener as PlayerCallbacks.Listener).onDeviceInfoChanged(info)
            }
            else -> {
                // this listener has nothing to handle for the event
                listener as PeriodHolder
            }
        }
    }

    override fun onAction(task: CommandData<Any?>) {
        // The task argument is unused; the target must be the Intent of the opened notification.
        NotificationAnalytics.logNotificationOpen(target as Intent)
    }
}
