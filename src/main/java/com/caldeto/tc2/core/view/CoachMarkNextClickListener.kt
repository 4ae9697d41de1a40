package com.caldeto.tc2.core.view

import android.view.View

internal class CoachMarkNextClickListener(coachMarksFragment: CoachMarksFragment, index: Int) :
    View.OnClickListener {
    private val mCoachMarksFragment: CoachMarksFragment = coachMarksFragment
    private val mIndex: Int = index
    override fun onClick(view: View) {
        // Every page that uses this listener moves on to the next page
        when (mIndex) {
            // The cast assumes a HomeCardCoachMarksActivity host; a click under any other activity
            // throws ClassCastException.
            0 -> (mCoachMarksFragment.activity as HomeCardCoachMarksActivity).showNextPage()
            else -> (mCoachMarksFragment.activity as HomeCardCoachMarksActivity).showNextPage()
        }
    }
}
