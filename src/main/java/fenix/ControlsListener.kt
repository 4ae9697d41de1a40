package fenix

/** Listener of the Fenix live-view controls (FenixAdditionalControlsPortraitView). */
interface ControlsListener {
    /** The slider moved (a plus or minus step, or a drag); read the new value from the view. */
    fun onStepChanged()

    /** The calendar button was tapped; nothing to do by default. */
    fun onCalendarClicked() {}
}
