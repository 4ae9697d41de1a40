/*
 * Finishes the activity hosting the given coach-marks fragment on click; every actionType value
 * takes that path, and a detached fragment does nothing.
 */
package com.caldeto.tc2.core.view

import android.view.View

class CloseClickListener(
    private val fragment: CoachMarksFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val action = actionType
        val f = fragment
        when (action) {
            0 -> {
                f.activity?.finish()
            }
            else -> {
                f.activity?.finish()
            }
        }
    }
}
