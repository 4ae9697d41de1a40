package app.camera2

/** Told, on the main thread, whether the account is already linked to the gen5 vendor cloud. */
interface LinkStatusCallback {
    fun onLinkStatusChecked(linked: Boolean)
}
