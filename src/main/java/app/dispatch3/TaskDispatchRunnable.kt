/*
 * Dispatches by type in the same way: run() picks a branch and casts p0, p1 and p2 to that
 * branch's argument types. Branch 1 logs a JSONException and reports it to the callback, and
 * branch 2 re-posts work onto a delegating executor. Every other code calls a static EglRenderer
 * helper.
 */
package app.dispatch3

import app.dispatch5.DispatchRunnable
import app.factory.DelegatingExecutor
import app.factory.ScheduledTask
import logging.Logger2
import app.query.SqlQuery
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseModel
import com.caldeto.tc2.core.data.model.BaseRequestModel
import org.json.JSONException
import org.webrtc.EglBase
import org.webrtc.EglRenderer

class TaskDispatchRunnable(
    val type: Int,
    val p0: Any,
    val p1: Any,
    val p2: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val l = p0 as ForecastWeather
                val p = p1 as SqlQuery
                val url = p2 as LoginFragment
                p.prepare()
                throw NullPointerException()
            }
            1 -> {
                val e = p0 as JSONException
                val callback = p1 as ResultCallback
                val because: BaseModel = p2 as BaseRequestModel
                Logger2.debug("u", "JSON exception filed " + e.message)
                // The JSONException is rewrapped as a plain Exception that keeps only its message,
                // so its type and stack trace do not reach the callback.
                callback.onException(
                    because.apiKey,
                    Exception(e.message)
                )
            }
            // This wraps the runnable and completer in a DispatchRunnable with type 12 and runs it
            // on the DelegatingExecutor's executor.
            2 -> (p0 as DelegatingExecutor).executor.execute(
                DispatchRunnable(
                    12, p1 as Runnable, p2 as ScheduledTask.Completer
                )
            )
            else -> EglRenderer.f(p0 as EglRenderer, p1 as EglBase.Context, p2 as IntArray)
        }
    }
}
