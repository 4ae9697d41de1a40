/*
 * Reuses MicrophoneSettingsFragment, sending primary to the recording step and, after a successful
 * save, closing progress and moving to night vision.
 */
package app.unicorn.setup

class SoundStreamingSetupFragment : MicrophoneSettingsFragment() {
    override fun onPrimaryActionClicked() {
        navigateToStep("SOUND_STREAMING_RECORDING")
    }

    override fun handleSaveSuccess() {
        dismissProgressDialog()
        navigateToStep("NIGHT_VISION")
    }
}
