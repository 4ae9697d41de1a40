package app.unicorn.setup

import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment

/** The two buttons of a set-up step's question dialog. */
interface DialogListener {
    fun onCancelClicked()

    fun onConfirmClicked()
}

/**
 * Shows the step's confirmation dialog with the given texts; a null cancel text shows no cancel
 * button. The buttons go to [listener].
 */
fun showDialog(
    fragment: UnicornBaseEnrollmentFragment,
    title: String?,
    message: String?,
    cancelText: String?,
    okText: String?,
    listener: DialogListener
) {
    fragment.showConfirmationDialog(
        title, message, okText, cancelText,
        { listener.onConfirmClicked() },
        { listener.onCancelClicked() }
    )
}
