/*
 * Runs one of several small actions picked by the integer type, with each branch casting p0, p1
 * and p2 to the types that branch needs. The caller must pair each code with arguments of matching
 * types, since a mismatch only fails with an exception when run() executes. The branches report an
 * ApiReply to a ResultCallback, re-post work through a delegating executor, handle an intent with
 * a completion signal, forward a key event, or call static helpers on the WebRTC renderers.
 */
package app.dispatch3

import android.content.Intent
import android.view.KeyEvent
import app.api.error.ApiFailedException
import app.factory.DelegatingExecutor
import app.factory.ScheduledTask
import app.task.SwitchRunnable
import app.tasks.CompletionSignal
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseModel
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.google.firebase.messaging.EnhancedIntentService
import io.flutter.embedding.android.o_2
import io.flutter.embedding.android.q_2
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import pelvovik.ApiReply
import java.util.concurrent.CountDownLatch

/**
 * p2 is nullable, yet each branch casts it to a non-null type, so a null p2 makes run() throw.
 */
class EventDispatchRunnable(
    val type: Int,
    val p0: Any,
    val p1: Any,
    val p2: Any?
) : Runnable {

    override fun run() {
        when(type) {
            0 -> {
                val a = p0 as ForecastWeather
                val b = p1 as String
                val args = p2 as List<*>
                throw NullPointerException()
            }
            1 -> {
                val reply = p0 as ApiReply
                val callback = p1 as ResultCallback
                val model: BaseModel = p2 as BaseRequestModel
                // A failed reply becomes an ApiFailedException with code -1, which goes to
                // onFailure along with the request model's apiKey.
                if (reply.success) {
                    callback.onSuccess(reply)
                } else {
                    val err = ApiFailedException(-1,
                        "Error")
                    callback.onFailure(
                        model.apiKey,
                        err
                    )
                }
            }
            // The runnable and completer are wrapped in a SwitchRunnable with type 14 and handed
            // to the DelegatingExecutor's executor, so they run there and not on the current
            // thread.
            2 -> (p0 as DelegatingExecutor).executor.execute(
                SwitchRunnable(
                    14, p1 as Runnable, p2 as ScheduledTask.Completer
                )
            )
            3 -> {
                val service = p0 as EnhancedIntentService
                val intent = p1 as Intent
                val signal = p2 as CompletionSignal
                try {
                    service.c(intent)
                } finally {
                    // Always signal completion, even if handling the intent fails
                    signal.complete(null)
                }
            }
            4 -> {
                val responder = p0 as o_2
                val keys = p1 as q_2.c_2
                val event = p2 as KeyEvent
                responder.c(false, keys.b, keys.a, event.eventTime)
            }
            5 -> EglRenderer.c(
                p0 as EglRenderer,
                p1 as CountDownLatch,
                p2 as EglRenderer.FrameListener
            )
            else -> VideoFileRenderer.d(
                p0 as VideoFileRenderer,
                p1 as VideoFrame.I420Buffer,
                p2 as VideoFrame
            )
        }
    }
}
