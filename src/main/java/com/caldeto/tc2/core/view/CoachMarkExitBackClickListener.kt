package com.caldeto.tc2.core.view

import android.view.View

internal class CoachMarkExitBackClickListener(coachMarksFragment: CoachMarksFragment, index: Int) :
    View.OnClickListener {
    private val mCoachMarksFragment: CoachMarksFragment = coachMarksFragment
    private val mIndex: Int = index
    override fun onClick(view: View) {
        // 0 closes the coach marks, any other index goes back one page
        when (mIndex) {
            // A detached fragment has a null activity, so finish is skipped here, while the cast
            // in the else branch would throw.
            0 -> mCoachMarksFragment.activity?.finish()
            else -> (mCoachMarksFragment.activity as HomeCardCoachMarksActivity).showPreviousPage()
        }
    }
}
