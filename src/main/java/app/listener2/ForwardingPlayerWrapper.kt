/*
 * Wraps the holder as a media3 player and sends its previous and next controls to a LoadListener
 * instead of the player. Skipping forward calls the listener's load-start hook, and skipping back
 * calls its load-finished hook. Whether each control is offered comes from the listener's isBusy
 * and isEnabled flags. All other calls pass through ForwardingPlayer to the wrapped player.
 */
package app.listener2

import androidx.media3.common.ForwardingPlayer
import app.callbacks2.ExoPlayerHolder
import logging.Logger2

class ForwardingPlayerWrapper(
    playerHolder: ExoPlayerHolder,
    private val callback: LoadListener
) : ForwardingPlayer(
    playerHolder
) {
    private val tag = ForwardingPlayerWrapper::class.simpleName

    /**
     * super is not called, so the wrapped player does not move; only the listener hook runs.
     */
    override fun seekToNext() {
        logMsg("seekToNext")
        logMsg("seekToNextMediaItem")
        callback.onLoadStarted()
    }

    override fun seekToPrevious() {
        logMsg("seekToPrevious")
        logMsg("seekToPreviousMediaItem")
        callback.onLoadFinished()
    }

    /**
     * Next availability mirrors isBusy, and isCommandAvailable reports the same value for the
     * next-item command.
     */
    override fun hasNextMediaItem(): Boolean {
        logMsg("hasNextMediaItem ${callback.isBusy}")
        return callback.isBusy
    }

    override fun hasPreviousMediaItem(): Boolean {
        logMsg("hasPreviousMediaItem ${callback.isEnabled}")
        return callback.isEnabled
    }

    private fun logMsg(msg: String) {
        Logger2.log(tag, msg)
    }

    override fun isCommandAvailable(command: Int): Boolean {
        // The previous and next item commands are answered by the checks above
        return if (command == COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM) {
            hasPreviousMediaItem()
        } else if (command == COMMAND_SEEK_TO_NEXT_MEDIA_ITEM) {
            hasNextMediaItem()
        } else {
            super.isCommandAvailable(command)
        }
    }
}
