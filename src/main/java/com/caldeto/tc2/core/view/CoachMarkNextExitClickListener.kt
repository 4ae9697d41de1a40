package com.caldeto.tc2.core.view

import android.view.View

class CoachMarkNextExitClickListener(coachMarksFragment: CoachMarksFragment, index: Int) :
    View.OnClickListener {
    private val mCoachMarksFragment: CoachMarksFragment = coachMarksFragment
    private val mIndex: Int = index
    override fun onClick(view: View) {
        // 0 moves on to the next page, any other index closes the coach marks
        when (mIndex) {
            // Advancing needs a HomeCardCoachMarksActivity host; closing needs only some activity
            // and does nothing once the fragment is detached.
            0 -> (mCoachMarksFragment.activity as HomeCardCoachMarksActivity).showNextPage()
            else -> mCoachMarksFragment.activity?.finish()
        }
    }
}
