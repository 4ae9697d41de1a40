/*
 * Runs one of several deferred actions, chosen by the opcode given at construction, on the target
 * and argument it captured, so one Runnable type serves many unrelated callers. Every branch casts
 * target and argument to the types its opcode expects, so a mismatched pairing fails with a
 * ClassCastException only when run is called, not at construction. The branches cover stamping
 * view tags, delivering callbacks, notifying table observers, starting a shimmer animation,
 * resetting a clip row, handling signaling messages, sizing settings view models, filtering a
 * Wi-Fi list and finishing a job. Any other opcode runs a task and reports its failure.
 */
package app.dispatch5

import android.animation.ObjectAnimator
import android.app.job.JobParameters
import android.graphics.Typeface
import android.view.View
import androidx.activity.LogText
import androidx.biometric.SoapValues
import androidx.constraintlayout.motion.widget.ViewTransitionTags
import app.analytics.AppHelper
import app.callbacks2.CallbackResult
import app.camera.settings.DetectionAreasViewModel
import app.camera.settings.VideoOrientationViewModel
import app.dispatch3.TableObserverHost
import app.factory.RetryHandler
import app.shimmer.ShimmerAnimatorListener
import app.task.TaskExecutor
import app.wifi.WifiListFragment
import app.wifi2.WifiSecurityType
import bradetor.BradeTor
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.customviews.shimmerview.ShimmerAnimatorHolder
import com.caldeto.tc2.customviews.shimmerview.ShimmerTarget
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter
import com.caldeto.tc2.video.unicorn.signaling.model.WebRtcMessage
import com.caldeto.tc2.video.unicorn.signaling.tyrus.SignalingServiceWebSocketClient
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import logging.Logger2
import runnables.RunnableDispatcher
import strings.StringUtils

// The opcode selects which deferred action this runnable performs on its target and argument.
class DispatchRunnable(val opcode: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when(opcode) {
            0 -> {
                // A key equal to -1 counts as unset and is skipped. Otherwise every view is
                // stamped with the current nanoTime under one key, then cleared under the other,
                // so if both keys are the same the tag ends up null.
                val off = target as ViewTransitionTags
                val array = argument as Array<View>
                if (off.stampTagKey != -1) {
                    for (view in array) {
                        view.setTag(off.stampTagKey, System.nanoTime())
                    }
                }
                if (off.clearTagKey != -1) {
                    for (i in array.indices) {
                        array[i].setTag(off.clearTagKey, null)
                    }
                }
            }
            1 -> {
                (target as FontRequestCallbacks.TypefaceCallback).onTypefaceLoaded(argument as Typeface)
            }
            2 -> {
                // The callback result is not acted on here; it is forwarded to the dispatcher that
                // the entry holds.
                val entry = target as RunnableDispatcher.Entry
                entry.dispatcher.submit(argument as CallbackResult<*>)
            }
            3 -> {
                // Here the task arguments travel in target and the executor in argument, the
                // reverse of the pattern in most other branches.
                val a = target as TaskExecutor.TaskArgs
                (argument as TaskExecutor).execute<Any>(a.first, a.second)
            }
            4 -> {
                LogText.checkNotNull(target)
                throw NullPointerException()
            }
            5 -> {
                val host = target as TableObserverHost
                val tables = argument as Array<String>
                val tracker = host.invalidationTracker
                // The names are copied before the lock is taken, so observers receive an array
                // that later changes to the caller's array can't reach.
                val tableNames = tables.copyOf()
                // Iteration holds the observer map's monitor, so other code that synchronizes on
                // it can't change the map mid-walk. FlowObserver entries are skipped, and every
                // other observer is told about the tables.
                synchronized(tracker.observerMap) {
                    val iterator = tracker.observerMap.iterator()
                    while(iterator.hasNext()) {
                        val (observer, value) = iterator.next()
                        if (observer !is TableObserverHost.FlowObserver) {
                            value.notifyTables(tableNames)
                        }
                    }
                }
            }
            6 -> {
                (target as View as ShimmerTarget).setShimmering(true)
                // The gradient sweeps from 0 to the view's current width, so a view not yet laid
                // out (width 0) animates over no distance.
                val width = (target as View).width.toFloat()
                val animator = ObjectAnimator.ofFloat(target, "gradientX", *floatArrayOf(0.0f, width))
                (argument as ShimmerAnimatorHolder).animator = animator
                (argument as ShimmerAnimatorHolder).animator!!.repeatCount = -1
                (argument as ShimmerAnimatorHolder).animator!!.duration = 1500L
                (argument as ShimmerAnimatorHolder).animator!!.startDelay = 0L
                (argument as ShimmerAnimatorHolder).animator!!.addListener(ShimmerAnimatorListener(target as View, argument as ShimmerAnimatorHolder))
                (argument as ShimmerAnimatorHolder).animator!!.start()
            }
            7 -> {
                val vh = target as ClipListAdapter.ClipViewHolder
                val bradeTor = argument as BradeTor
                // Restores the row's idle state: the more-settings control shows, the download
                // status hides, and the clip's favorite flag is cleared to null and its playing
                // flag set false.
                vh.moreSettings.visibility = View.VISIBLE
                vh.downloadStatus.visibility = View.GONE
                bradeTor.isFavorite = null
                bradeTor.isPlaying = false
            }
            8 -> {
                SignalingServiceWebSocketClient.handleMessage(target as WebRtcMessage, argument as SignalingServiceWebSocketClient)
            }
            9 -> {
                val fragment = target as UnicornSettingsCommonFragment
                val view = argument as View
                // Only settings types 1004 and 1025 react. Each passes the view's width to its
                // view model before loading settings, and a view model of any other class is
                // skipped without error.
                if (fragment.settingsType == 1004) {
                    val vm = fragment.viewModel
                    if (vm is DetectionAreasViewModel) {
                        vm.deviceWidth = view.width
                        vm.loadSettings()
                    }
                } else if (fragment.settingsType == 1025) {
                    val vm = fragment.viewModel as? VideoOrientationViewModel
                    if (vm != null) {
                        vm.deviceWidth = view.width
                        vm.loadSettings()
                    }
                }
            }
            10 -> {
                val fragment = target as WifiListFragment
                val wifiList = argument as List<RawWiFiNetwork>
                // The adapter must already exist; a null adapter throws here, before any
                // filtering.
                val adapter = fragment.adapter!!
                val arrayList = ArrayList<RawWiFiNetwork>()
                if (wifiList.isNotEmpty()) {
                    for (network in wifiList) {
                        // Duplicates (by equals) and networks whose SSID contains NULL are
                        // dropped, and the received order is kept; for example, [A, A, B] becomes
                        // [A, B].
                        if (!arrayList.contains(network) && !StringUtils.contains(network.ssid, "NULL", false)) {
                            arrayList.add(network)
                            SoapValues.appendAndLog(StringBuilder("filterwifiList ::"), network.ssid, "g")
                        }
                    }
                    // The first secured network in the filtered list is marked hidden and becomes
                    // the selection. If all networks are OPEN, the selection stays null.
                    fragment.selectedNetwork = null
                    for (network in arrayList) {
                        if (network.securityType != WifiSecurityType.OPEN) {
                            network.hiddenNetwork = true
                            fragment.selectedNetwork = network
                            break
                        }
                    }
                    // The analytics tag records the outcome and the seconds elapsed since
                    // pageViewTime.
                    AppHelper.tagWifiListed(fragment.requireContext(), "Success", AppUtils.secondsSince(fragment.pageViewTime))
                } else {
                    Logger2.log("g", "No network found");
                    AppHelper.tagWifiListed(fragment.requireContext(), "No Wifi", AppUtils.secondsSince(fragment.pageViewTime))
                    fragment.selectedNetwork = null
                    // On an empty scan a placeholder entry goes into networkList, while the
                    // adapter below still receives the empty filtered list.
                    fragment.networkList.add(RawWiFiNetwork("No network found", null, null))
                }
                // Both outcomes end the same way: the adapter gets the filtered list, the progress
                // dialog is dismissed, and scanning is set false.
                adapter.updateList(arrayList)
                fragment.dismissProgressDialog()
                fragment.scanning = false
            }
            11 -> {
                val service = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // Passing false tells the job scheduler that the job is done and should not be
                // rescheduled.
                service.jobFinished(jobParameters, false)
            }
            else -> {
                // Any other opcode runs target as a task. An Exception it throws goes to the
                // argument's onFailure instead of propagating, but an Error still propagates.
                val task = target as Runnable
                val runner = argument as RetryHandler.Wrapper
                try {
                    task.run()
                } catch (e: Exception) {
                    (runner as RetryHandler.CallbackRetry).onFailure(e)
                }
            }
        }
    }
}
