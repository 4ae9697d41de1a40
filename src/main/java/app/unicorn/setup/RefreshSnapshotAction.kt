/*
 * Callback that, when invoked, toggles privacy mode on its PrivacyModeFragment2 owner.
 */
package app.unicorn.setup

class RefreshSnapshotAction(private val owner: PrivacyModeFragment2) :
    () -> Unit {
    override fun invoke() {
        owner.togglePrivacyMode()
    }
}
