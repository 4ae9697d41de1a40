package landscape

/** Listener of FenixLandscapeView's row: its calendar and go-live buttons were tapped. */
interface FenixLandscapeListener {
    fun calendarClick()

    fun goLiveClick()
}
