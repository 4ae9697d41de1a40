package app.camera2

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pelvovik.gen5.PelvovikGen5Repository

class PelvovikLinkCheck(
    private val callback: LinkStatusCallback,
) {
        /**
         * The link check runs in the caller's context; only the result is posted to the main
         * thread.
         */
        suspend fun checkPelvovikStatus() {
        val linked = PelvovikGen5Repository.checkAccountAlreadyLinked()
        MainScope().launch {
            callback.onLinkStatusChecked(linked)
        }
    }

    companion object {
        /** Checks the link off the main thread and gives the result to listener on the main thread. */
        @JvmStatic
        fun checkLinkStatus(listener: links.LinkChecker.Listener) {
            MainScope().launch {
                val linked = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    PelvovikGen5Repository.checkAccountAlreadyLinked()
                }
                listener.onLinkChecked(linked)
            }
        }
    }
}
