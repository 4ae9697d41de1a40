/*
 * Callback that sets fragment status 1001 to true each time it is invoked.
 */
package com.caldeto.tc2.video.unicorn.view

class SetStatusAction(
    private val fragment: UnicornWatchLiveStreamFragment
) : () -> Unit {

    override fun invoke() {
        fragment.setStatus(1001, true)
    }
}
