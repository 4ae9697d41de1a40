/*
 * When invoked, hides the given fragment's loading dialog, then enables its wired chime.
 */
package app.unicorn.setup

class FragmentCallback(private val fragment: EnrollmentSetupFragment) : () -> Unit {

    override fun invoke() {
        fragment.hideLoadingDialog()
        fragment.enableWiredChime()
    }
}
