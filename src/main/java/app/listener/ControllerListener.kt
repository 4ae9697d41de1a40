package app.listener

/**
 * Taps and clip navigation of a video player view: the pinch-zoom player layout reports a single
 * tap (onSingleTap, which is onPlayerTapped), and the clip screen answers whether a clip comes
 * before the current one and shows the player view when a clip starts.
 */
interface ControllerListener {
    fun onPlayerTapped()

    fun onSingleTap() {
        onPlayerTapped()
    }

    fun hasPrevious(): Boolean

    fun showPlayerView()
}
