/*
 * Runs one of several unrelated callbacks chosen by an integer code. The constructor stores the
 * code together with two untyped values, and run casts those values to the types that the chosen
 * action needs before calling it. Among the actions are completing an observer after a task, a
 * time-picker step, Wi-Fi list filtering, snapshot delivery, media duration updates, message and
 * callback forwarding, and set insertion under a lock. A value of the wrong type for its code
 * fails with ClassCastException when run is called.
 */
package runnables

import androidx.activity.LogText
import androidx.biometric.SoapValues
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import app.analytics.AppHelper
import app.symeza.PrivacyModeRepository
import app.callbacks2.Callback2
import app.dispatch2.SetHolder
import app.dispatch3.SqlDispatcher
import app.dispatch4.DispatchConstants
import app.events.CallbackDispatcher
import app.factory.OfferObserver
import app.loaders.LoaderConstants
import app.loadevents.DurationListener
import app.loadevents.MediaPeriodHolder
import app.task.TaskDispatcher
import app.unicorn.setup.UnicornWifiSetupFragment
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import futures.CompletableFutureBase
import logging.Logger2
import providers.ValueProvider
import app.snapshot.SnapshotResult
import text.StringUtils
import timing.TimeInfo
import wifilist.WifiListAdapter

/**
 * target and argument are cast per action, so each pair fits only the code it was built for.
 */
class DispatchRunnable(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Codes 0 to 11 each pick one action; any other value, negative ones included, falls
        // through to the wheel picker step.
        when (type) {
            11 ->
                run {
                    val runnable = target as Runnable
                    val listener = argument as OfferObserver.Listener
                    // Only Exception is caught, so an Error from the runnable escapes run without
                    // reaching the listener.
                    try {
                        runnable.run()
                        // Completes the observer successfully if it has not been completed yet
                        val observer = (listener as OfferObserver.ListenerImpl).`this$0`
                        val success = CompletableFutureBase.SUCCESS
                        // The compare-and-set from null keeps a value already set elsewhere, and
                        // complete is not called a second time.
                        if (CompletableFutureBase.atomicHelper.casValue(observer, null, success)) {
                            CompletableFutureBase.complete(observer)
                        }
                    } catch (exception: Exception) {
                        (listener as OfferObserver.ListenerImpl).setException(exception)
                    }
                }
            10 -> dispatchGetAndAdd()
            9 -> dispatchQueuedWifiNetworks()
            8 -> dispatchOnSnapshot()
            7 -> dispatchOnWindowLayoutChanged()
            6 -> dispatchQuery(target as SqlDispatcher, argument as String)
            5 -> dispatchUnregister()
            4 -> dispatchOnLoadSuccess()
            3 -> dispatchDurationChange()
            2 -> dispatchPostEvent(target as TaskDispatcher.Pair, argument as TaskDispatcher)
            1 -> dispatchPostEvent(target as Dispatcher.Holder, argument as String)
            0 ->
                run {
                    // Types 0 and 5 run the same steps; here the holder is a Dispatcher.Holder.
                    val holder = target as Dispatcher.Holder
                    val listener = argument as Callback2
                    // Empty block only synchronizes with other writers of the callback
                    synchronized(listener) {}
                    val dispatcher = holder.dispatcher
                    val fire = DispatchConstants.DetailsIndex
                    dispatcher.onCallback(listener)
                }
            else -> dispatchWheelSelectionChange()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchWheelSelectionChange() {
        val widget = target as RadialPickerLayout
        // The picker's long-press step, whose members the library keeps private (hence reflection):
        // mark a move, take the time at the touch-down angle, round it to a valid time, move the
        // selector there and tell the listener.
        val type = RadialPickerLayout::class.java
        // getDeclaredField and getDeclaredMethod see only members declared on RadialPickerLayout
        // itself, not inherited ones.
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        fun method(name: String, vararg params: Class<*>) =
            type.getDeclaredMethod(name, *params).apply { isAccessible = true }
        // mDoingMove is set before the lookup, so it stays true even if the first array element is
        // null and the !! throws.
        field("mDoingMove").setBoolean(widget, true)
        // The first element of the Boolean array becomes the second flag of getTimeFromDegrees;
        // the third flag is always false here.
        val timepoint = method("getTimeFromDegrees", Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
            Boolean::class.javaPrimitiveType!!).invoke(widget, field("mDownDegrees").getInt(widget),
            (argument as Array<Boolean?>)[0]!!, false) as Timepoint
        // The selector and the listener receive the rounded value, not the raw timepoint.
        val newSelection = method("roundToValidTime", Timepoint::class.java, Int::class.javaPrimitiveType!!)
            .invoke(widget, timepoint, widget.currentItemShowing) as Timepoint
        field("mLastValueSelected").set(widget, newSelection)
        method("reselectSelector", Timepoint::class.java, Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
            .invoke(widget, newSelection, true, widget.currentItemShowing)
        // mListener must hold a TimePickerDialog, otherwise the cast throws after the selector has
        // already moved.
        val listener = field("mListener").get(widget) as TimePickerDialog
        listener.onValueSelected(newSelection)
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchQueuedWifiNetworks() {
        val filterWifiNetworks = argument as List<RawWiFiNetwork?>?

        val fragment = target as UnicornWifiSetupFragment

        val fragmentWeakReference = UnicornWifiSetupFragment.DEFAULT_STATE
        // With no adapter, nothing is filtered or submitted, but updateWifiViews still runs.
        val adapter: WifiListAdapter? = fragment.networkListAdapter
        if (adapter != null) {
            val list = ArrayList<RawWiFiNetwork?>()
            if (filterWifiNetworks != null
                && !filterWifiNetworks.isEmpty()
            ) {
                for (wiFiNetwork in filterWifiNetworks) {
                    // Duplicates by equals, and networks whose ssid matches "NULL", are dropped:
                    // for example, [A, A, B] with B's ssid matching gives [A]. A null element
                    // throws at the !!, since the list never holds null.
                    if (!list.contains(wiFiNetwork)
                        && !StringUtils.matches(
                            wiFiNetwork!!.ssid,
                            "NULL",
                            false
                        )
                    ) {
                        list.add(wiFiNetwork)
                        SoapValues.appendAndLog(StringBuilder("filterwifiList ::"), wiFiNetwork.ssid, "g1")
                    }
                }
                fragment.chosenWifiNetwork = null
                val context = fragment.context
                if (context != null) {
                    AppHelper.trackEvent(context, "Success", AppUtils.getElapsedTime(fragment.startTimeMillis))
                }
            } else {
                Logger2.log("g1", "No network found")
                val context = fragment.context
                if (context != null) {
                    AppHelper.trackEvent(context, "No Wifi", AppUtils.getElapsedTime(fragment.startTimeMillis))
                }
                fragment.chosenWifiNetwork = null
                // The placeholder goes into fragment.networks, not into list, so the adapter still
                // receives an empty list.
                fragment.networks.add(RawWiFiNetwork("No network found", null, null))
            }
            adapter.submitList(list)
        }
        fragment.updateWifiViews()
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchOnSnapshot() {
        val item = target as SnapshotResult
        // The snapshot is logged before the consumer is invoked on the thread running this
        // runnable.
        val consumer = argument as (SnapshotResult) -> Unit

        val weakReference = PrivacyModeRepository.DEFAULT_STATE
        Logger2.log("p", "Executing $item ")
        consumer.invoke(item)
    }

    private fun dispatchOnWindowLayoutChanged() {
        SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
            target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
            argument as WindowLayoutInfo
        )
    }

    private fun dispatchQuery(dispatchConsumer1: SqlDispatcher, s: String) {
        throw NullPointerException()
    }

    private fun dispatchUnregister() {
        // The steps are the same as for type 0, but the holder here is a
        // CallbackDispatcher.Holder.
        val entry = target as CallbackDispatcher.Holder

        val callback = argument as Callback2
        // Empty block only synchronizes with other writers of the callback
        synchronized(callback) {}

        val dispatcher = entry.dispatcher
        val fire = DispatchConstants.DetailsIndex
        dispatcher.onCallback(callback)
    }

    private fun dispatchOnLoadSuccess() {
        LogText.checkNotNull(target)
        val index = LoaderConstants.DEFAULT_INDEX
        throw NullPointerException()
    }

    private fun dispatchDurationChange() {
        val mediaPeriodHolder = target as MediaPeriodHolder
        val durationMs = argument as TimeInfo

        // When pendingState is non-null, seekPosition becomes a TimeInfo.Unset instead of the new
        // duration info.
        mediaPeriodHolder.seekPosition = if (mediaPeriodHolder.pendingState == null) durationMs else TimeInfo.Unset(-9223372036854775807L)
        mediaPeriodHolder.durationUs = durationMs.durationUs
        // For example, a non-live stream whose durationUs equals the constant passed to
        // TimeInfo.Unset gets the flag and loading state 7, while a 5,000,000 duration or a live
        // stream gets state 1.
        mediaPeriodHolder.isLiveUnknownDuration = !mediaPeriodHolder.isLiveStream && durationMs.durationUs == -9223372036854775807L
        mediaPeriodHolder.loadingState = if (mediaPeriodHolder.isLiveUnknownDuration) 7 else 1
        val durationUs = mediaPeriodHolder.durationUs
        val isSeekable = durationMs.isSeekable
        val isLiveUnknownDuration = mediaPeriodHolder.isLiveUnknownDuration
        // The renderer must implement DurationListener; it receives the values just written to the
        // holder, so it sees the updated state before maybePrepare runs.
        val eventListener = mediaPeriodHolder.renderer as DurationListener
        eventListener.onDurationChanged(durationUs, isSeekable, isLiveUnknownDuration)

        if (!mediaPeriodHolder.isPrepared) {
            mediaPeriodHolder.maybePrepare()
        }
    }

    private fun dispatchPostEvent(entry: TaskDispatcher.Pair, dispatchConsumer: TaskDispatcher) {
        // For type 2, the pair's two parts become the two arguments of handle.
        dispatchConsumer.handle(entry.first, entry.second)
    }

    private fun dispatchPostEvent(entry: Dispatcher.Holder, s: String) {
        val fire = DispatchConstants.DetailsIndex
        // For type 1, the string is passed unchanged to the holder's dispatcher.
        entry.dispatcher.onMessage(s)
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchGetAndAdd() {
        // target must be a non-null SetHolder; the !! below throws before any lock is taken.
        val namedBlockingQueue = target as SetHolder<Any?>?
        val source = argument as ValueProvider<Any?>?
        synchronized(namedBlockingQueue!!) {
            // Before the values are available the provider itself is queued
            val target: MutableSet<Any?>? = if (namedBlockingQueue.values == null) {
                namedBlockingQueue.providers
            } else {
                namedBlockingQueue.values
            }
            // values is read twice, both times inside the lock, so the set chosen and the item
            // added agree. Once values exists, source must be non-null and get() is called while
            // the lock is held. Adding an equal item again leaves the set unchanged.
            target!!.add(if (namedBlockingQueue.values == null) source else source!!.get())
        }
    }
}
