/*
 * Runs one of ten branches chosen by kind, casting target and extra to whatever that branch needs.
 * The branches read guarded observer state, apply a playback info update to a player, deliver an
 * error, resolve a foreground-info or messaging-token result, run a setup completion block,
 * forward a signaling message, or post a string to a Flutter-side JavaScript channel. Branches
 * share no state; each depends only on the two values passed in, and a wrong type for either fails
 * with a ClassCastException when run.
 */
package app.dispatch4

import androidx.media3.common.Timeline

import com.caldeto.tc2.video.unicorn.signaling.model.WebRtcMessage
import com.caldeto.tc2.video.unicorn.signaling.tyrus.SignalingServiceWebSocketClient
import com.google.firebase.messaging.FirebaseMessaging

import callbacks.ReplyAdapter
import channels.MessageChannel
import channels.StandardCodec
import errors.ErrorReporter
import futures.ResultBase
import futures.SettableResult
import logging.Logger
import media.ReplyHandler
import player.CompositeTimeline
import player.PlaybackLoop
import player.PlayerController
import enrolment.SetupStatus
import tasks.CompletionSource
import webview.JsChannel
import workutils.ForegroundTask

import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays

/**
 * Runnable whose behaviour is selected by [kind]; [target] and [extra] are the values the task works on.
 */
class TaskRunner(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Runnable {
    override fun run() {
        when (kind) {

            0 -> {
                val observer = target as StateObserver
                val listener = extra as StateObserver.Listener
                // State is copied under the observer's lock and the listener is called after the
                // lock is released, so the callback never runs while holding it.
                val state = synchronized(observer.lock) { observer.state }
                listener.onStateChanged(state)
            }

            1 -> {
                val player = target as PlayerController
                val update = extra as PlaybackLoop.PlaybackInfoUpdate
                // Acknowledgements are subtracted on every update, and so are the discontinuity
                // and play-when-ready reasons recorded, but the rest of the update is applied only
                // once the pending count reaches zero.
                player.pendingOperationAcks -= update.operationAcks
                val acksDone = player.pendingOperationAcks == 0
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.hasPendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                if (acksDone) {
                    val newTimeline = update.playbackInfo.timeline
                    // Going from a non-empty timeline to an empty one clears the masking window
                    // index and position.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines = Arrays.asList(*(newTimeline as CompositeTimeline).childTimelines)
                        // The composite timeline's children are matched to the media source
                        // holders by index, so their counts must agree or checkState fails.
                        StateChecks.checkState(timelines.size == player.mediaSourceHolders.size)
                        for (i in 0 until timelines.size) {
                            val holder = player.mediaSourceHolders[i] as PlayerController.SourceHolder
                            holder.timeline = timelines[i] as Timeline
                        }
                    }
                    var positionDiscontinuity = false
                    val discontinuityStartPositionUs: Long
                    if (!player.hasPendingDiscontinuity) {
                        discontinuityStartPositionUs = -9223372036854775807L
                    } else {
                        val newInfo = update.playbackInfo
                        // A discontinuity is reported only if the period changed or the requested
                        // content position differs from the current position; otherwise the start
                        // position keeps the same sentinel value used when nothing is pending.
                        positionDiscontinuity = newInfo.periodId != player.playbackInfo.periodId ||
                            newInfo.requestedContentPositionUs != player.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            // Empty timelines and ad periods use the requested content position
                            // unchanged.
                            discontinuityStartPositionUs = if (newTimeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                update.playbackInfo.requestedContentPositionUs
                            } else {
                                val info = update.playbackInfo
                                val periodId = info.periodId
                                val requestedPositionUs = info.requestedContentPositionUs
                                val period = player.period
                                newTimeline.getPeriodByUid(periodId.periodUid, period)
                                // Otherwise the position is shifted into the window: a requested
                                // 2,000,000 us in a period whose positionInWindowUs is 500,000
                                // gives 2,500,000. getPeriodByUid fills the player's shared period
                                // object, which is read right after.
                                requestedPositionUs + period.positionInWindowUs
                            }
                        } else {
                            discontinuityStartPositionUs = -9223372036854775807L
                        }
                    }
                    // The pending flag is cleared before updatePlaybackInfo, so a later update
                    // starts without it, while the stored reasons are passed along as they are.
                    player.hasPendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false,
                        positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityStartPositionUs, -1
                    )
                }
            }

            2 -> {
                // Always fails with a NullPointerException
                throw NullPointerException()
            }

            3 -> {
                val delivery = target as ErrorReporter.Delivery
                val e = extra as Exception
                delivery.listener.onError(e)
            }

            4 -> {
                // Always fails with a NullPointerException
                throw NullPointerException()
            }

            5 -> {
                val task = target as ForegroundTask
                val result = extra as SettableResult
                // Foreground info is requested only while the task's result future is not
                // cancelled; otherwise this result is cancelled too, with interruption allowed.
                if (task.resultFuture.value !is ResultBase.Cancelled) result.set(task.worker.requestForegroundInfo())
                else result.cancel(true)
            }

            6 -> {
                val status = target as SetupStatus
                @Suppress("UNCHECKED_CAST")
                val completionBlock = extra as (SetupStatus) -> Unit
                // Any status other than SetupStatus.Success is logged as failure, but the block
                // still receives the actual status.
                Logger.log(
                    "d",
                    "Executing " + (if (status == SetupStatus.Success) "success" else "failure") + " block"
                )
                completionBlock.invoke(status)
            }

            7 -> {
                SignalingServiceWebSocketClient.dispatchMessage(
                    target as WebRtcMessage,
                    extra as SignalingServiceWebSocketClient
                )
            }

            8 -> {
                val messaging = target as FirebaseMessaging
                val completion = extra as CompletionSource
                try {
                    // Any exception from fetching the token is set on the completion's task
                    // instead of escaping the runnable.
                    completion.setResult(messaging.blockingGetToken())
                } catch (e: Exception) {
                    completion.task.setException(e)
                }
            }

            else -> {
                // Posts the message to the Flutter side of the JavaScript channel
                val channel = target as JsChannel
                val message = extra as String
                val reply = ReplyHandler(13)
                val api = channel.flutterApi
                val identifier = api.instanceManager.getIdentifier(channel)
                // Posting requires the channel to be registered with the instance manager; an
                // unknown channel throws IllegalStateException before anything is sent.
                if (identifier == null) {
                    throw IllegalStateException("Could not find identifier for JavaScriptChannel.")
                }
                val id: Long = identifier
                val codec = StandardCodec()
                val messenger = api.binaryMessenger
                val messageChannel = MessageChannel(
                    messenger, "dev.flutter.pigeon.JavaScriptChannelFlutterApi.postMessage", codec
                )
                // The arguments go out as a list of the channel's identifier followed by the
                // message, encoded by StandardCodec on the named pigeon channel.
                val args = Arrays.asList<Serializable>(id, message)
                messageChannel.send(ArrayList(args), ReplyAdapter(14, reply))
            }
        }
    }
}
