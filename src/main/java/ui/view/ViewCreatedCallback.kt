package ui.view

/**
 * View-creation callback, told apart by [kind]. UnicornBaseEnrollmentFragment
 * creates one with kind 1 in onCreateView and does not keep it, so running it does nothing.
 */
class ViewCreatedCallback(val kind: Int) : Runnable {
    override fun run() {}
}
