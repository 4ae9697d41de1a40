/*
 * Turns a click on a coach-mark page into an action on its host activity, with actionType choosing
 * which.
 */
package com.caldeto.tc2.core.view

import android.view.View

class OnboardingClickListener(
    private val fragment: CoachMarksFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val action = actionType
        val f = fragment
        // 0 closes the host activity, every other value goes back one page
        when (action) {
            0 -> f.activity?.finish()
            1 -> {
                // The cast expects the host to be HomeCardCoachMarksActivity. A detached fragment
                // or any other host throws here, rather than being skipped as in branch 0.
                val activity = f.activity as HomeCardCoachMarksActivity
                activity.showPreviousPage()
            }
            else -> {
                val activity = f.activity as HomeCardCoachMarksActivity
                activity.showPreviousPage()
            }
        }
    }
}
