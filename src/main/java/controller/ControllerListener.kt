package controller

/**
 * A video screen whose player controls are shown on a tap of the pinch-zoom player layout: the
 * tap (onPlayerTapped) shows the controls. The screen has no previous clip and no separate player
 * view to reveal.
 */
interface ControllerListener : app.listener.ControllerListener {
    fun onControllerShown()

    override fun onPlayerTapped() {
        onControllerShown()
    }

    override fun hasPrevious(): Boolean = false

    override fun showPlayerView() {
    }
}
