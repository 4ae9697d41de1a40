package threading

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main (UI) thread from any thread.
 */
object UiDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
