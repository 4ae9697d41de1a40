package dialogs

import app.view3.TextListener

/**
 * A screen whose dialogs go through the dialog queue (DialogQueueManager): the queue names the
 * dialog to show, or the one to give up when an alarm dialog takes its place.
 */
interface DialogListener : TextListener {
    fun showDialogFragment(tag: String?)

    fun dismissDialogFragment(tag: String?)

    /** The queue gives up the current dialog when an alarm dialog takes over. */
    override fun showMessage(tag: String?) {
        dismissDialogFragment(tag)
    }

    /** The queue shows the dialog it names. */
    override fun showWarning(tag: String?) {
        showDialogFragment(tag)
    }

    /** Location services were turned on while a location dialog was queued. */
    fun onLocationServicesEnabled() {
    }
}
