package ui.view

/**
 * R8-merged view-creation callback (one class, switched on [kind]). UnicornBaseEnrollmentFragment
 * creates one with kind 1 in onCreateView and does not keep it, so running it does nothing.
 */
class ViewCreatedCallback(val kind: Int) : Runnable {
    override fun run() {}
}
