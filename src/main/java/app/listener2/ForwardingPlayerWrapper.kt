package app.listener2

import androidx.media3.common.i_2
import app.callbacks2.ExoPlayerHolder
import logging.Logger2

/**
 * The overrides below log and notify the listener instead of calling the parent; the listener's
 * busy and enabled flags answer the two availability checks.
 */
class ForwardingPlayerWrapper(
    playerHolder: ExoPlayerHolder,
    private val callback: LoadListener
) : i_2(
    playerHolder
) {
    private val tag = ForwardingPlayerWrapper::class.simpleName

    /**
     * Only logs and notifies the listener; nothing is passed to the parent.
     */
    override fun z0() {
        logMsg("seekToNext")
        logMsg("seekToNextMediaItem")
        callback.onLoadStarted()
    }

    override fun W() {
        logMsg("seekToPrevious")
        logMsg("seekToPreviousMediaItem")
        callback.onLoadFinished()
    }

    override fun f0(): Boolean {
        logMsg("hasNextMediaItem ${callback.isBusy}")
        return callback.isBusy
    }

    override fun T(): Boolean {
        logMsg("hasPreviousMediaItem ${callback.isEnabled}")
        return callback.isEnabled
    }

    private fun logMsg(msg: String) {
        Logger2.log(tag, msg)
    }

    override fun l0(command: Int): Boolean {
        // Commands 7 and 9 are answered by the previous and next checks above
        return if (command == 7) {
            T()
        } else if (command == 9) {
            f0()
        } else {
            super.l0(command)
        }
    }
}
