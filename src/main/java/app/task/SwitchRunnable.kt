/*
 * Runs one of several deferred actions chosen by kind, each casting first and second to the types
 * it needs; nothing is kept between runs. Some branches wrap another runnable to add behaviour
 * around it: they set the thread priority and strict-mode policy before it, advance an ordered
 * executor after it, or report its failure to a resolver. Other branches forward an event to a
 * listener, pass a cancellation on, enlarge a touch area, resize a tile layout, or hand work to a
 * job function or a signaling client.
 */
package app.task

import android.graphics.Rect
import android.os.StrictMode
import android.view.TouchDelegate
import android.view.View
import androidx.window.embedding.ExtensionEmbeddingBackend
import audio.AudioEventListener
import com.caldeto.tc2.video.unicorn.signaling.model.WebRtcMessage
import com.caldeto.tc2.video.unicorn.signaling.tyrus.SignalingServiceWebSocketClient
import com.caldeto.tc2.video.unicorn.view.UnicornVideoFragment
import common.DecoderStats
import components.DeferredProvider
import concurrent.BaseFuture
import executors.DeferredCallback
import executors.FutureScheduler
import executors.PriorityThreadFactory
import futures.ObservedFuture
import inject.ValueProvider
import jobs.QueuedJob
import listeners.Subscriber
import logging.Logger
import serial.OrderedExecutor
import worker.WorkRunner
import java.util.concurrent.Future

/**
 * Runnable carrier: [kind] selects which deferred action runs on [first] and [second].
 */
class SwitchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            13 -> {
                val target = first as PriorityThreadFactory
                val arg = second as Runnable
                // Priority and the optional strict-mode policy are applied to the current thread
                // before the wrapped runnable starts, so it runs under both.
                android.os.Process.setThreadPriority(target.priority)
                val policy: StrictMode.ThreadPolicy? = target.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                arg.run()
            }
            6 -> {
                val target = first as WorkRunner
                val arg: Future<*> = second as ObservedFuture<*>
                // When the result future has been cancelled, the observed future is cancelled with
                // interruption allowed; otherwise nothing happens.
                if (target.resultFuture.value is BaseFuture.Cancelled) {
                    arg.cancel(true)
                }
            }
            0 -> {
                val target = first as ListenerSet.Listener
                val arg = second as ListenerSet
                arg.dispatch(target.source, target.payload)
            }
            5 -> {
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                    first as ExtensionEmbeddingBackend.SplitListenerWrapper,
                    second as List<*>?
                )
            }
            12 -> {
                // Only the entry's key is used, and it is notified with no arguments.
                val target = first as Map.Entry<*, *>
                (target.key as Subscriber).onEvent()
            }
            3 -> {
                val target = first as AudioEventListener.Dispatcher
                val arg = second as String?
                target.listener.onDecoderEvent(arg)
            }
            11 -> {
                val target = first as DeferredProvider
                val arg = second as ValueProvider
                // A value can be provided once only, and any delegate other than EMPTY means it is
                // already set. Under the lock, the handler is taken and cleared in the same step
                // as the delegate is set; a waiting handler is then given the value.
                if (target.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                } else {
                    val prev = synchronized(target) {
                        val callback: DeferredCallback? = target.handler
                        target.handler = null
                        target.delegate = arg
                        callback
                    }
                    prev?.handle(arg)
                }
            }
            2 -> {
                val target = first as AudioEventListener.Dispatcher
                val arg = second as DecoderStats?
                target.listener.onStatsUpdated(arg)
            }
            4 -> {
                val target = first as Runnable
                val arg = second as OrderedExecutor
                // next runs in finally so the executor moves on even when the task throws; the
                // exception still propagates.
                try {
                    target.run()
                } finally {
                    arg.next()
                }
            }
            7 -> {
                val target = first as View
                val arg = second as View
                val rect = Rect()
                target.getHitRect(rect)
                // Grows the hit area by 100 pixels on every side and sets it as the second view's
                // touch delegate, so touches in that band reach the first view. For example, a hit
                // rect of (10,10)-(50,50) becomes (-90,-90)-(150,150).
                rect.top -= 100
                rect.left -= 100
                rect.bottom += 100
                rect.right += 100
                arg.touchDelegate = TouchDelegate(rect, target)
            }
            8 -> {
                val target = first as QueuedJob
                @Suppress("UNCHECKED_CAST")
                val arg = second as Function1<QueuedJob, *>
                Logger.debug("p", "Executing $target ")
                arg.invoke(target)
            }
            9 -> {
                SignalingServiceWebSocketClient.sendMessage(
                    first as WebRtcMessage,
                    second as SignalingServiceWebSocketClient
                )
            }
            10 -> {
                val target = first as UnicornVideoFragment
                val arg = second as View
                val tileLayout = target.tileLayout
                // Without a tile layout the width is ignored. Otherwise the layout takes the
                // second view's current width and recalculates.
                if (tileLayout != null) {
                    tileLayout.containerWidth = arg.width
                    tileLayout.recalculate()
                }
            }
            else -> {
                val target = first as Runnable
                val arg = second as FutureScheduler.Resolver
                // A failure of the wrapped runnable is reported to the resolver and then rethrown,
                // so both the resolver and the running thread see it. Only Exception is caught, so
                // Errors pass straight through.
                try {
                    target.run()
                } catch (e: Exception) {
                    (arg as FutureScheduler.ResolverImpl).fail(e)
                    throw e
                }
            }
        }
    }
}
