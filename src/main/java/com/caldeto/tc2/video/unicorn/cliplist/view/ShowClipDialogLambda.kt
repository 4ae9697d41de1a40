/*
 * Wraps showClipShareDialog as a no-argument function, so the share dialog can be passed around
 * and shown later.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import androidx.fragment.app.FragmentManager
import bradetor.BradeTor

class ShowClipDialogLambda(val fragment: UnicornVideoClipsFragment, val manager: FragmentManager, val bradeTor: BradeTor) : () -> Unit {
    override fun invoke() {
        fragment.showClipShareDialog(manager, bradeTor)
    }
}
