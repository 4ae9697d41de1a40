/*
 * Shows one page of a coach-mark walkthrough, chosen by the "currentPageIndex" argument that
 * newInstance stores, and wires each page's buttons to click listeners that close the host
 * activity or move it a page forward or back. The forward and back listeners cast the host
 * activity to HomeCardCoachMarksActivity, so pages that use them must be hosted there. The page
 * index is read once in onCreate, before onCreateView picks the layout.
 */
package com.caldeto.tc2.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.northstar.connect.R

class CoachMarksFragment : Fragment() {
    //Page
    var currentPage: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key reads as 0, so a bundle without "currentPageIndex" shows the first
            // page.
            currentPage = requireArguments().getInt("currentPageIndex")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val coachMarkView: View
        // lastButton and listener are each assigned in every branch and attached together after
        // the when, so every new page must set both.
        val lastButton: Button
        val listener: View.OnClickListener?
        when (currentPage) {
            0 -> {
                coachMarkView =
                    inflater.inflate(R.layout.first_page_coach_marks_home_card, container, false)
                val closeButton: ImageButton = coachMarkView.findViewById(R.id.exit_button)
                closeButton.setOnClickListener(OnboardingClickListener(this, 0))
                lastButton = coachMarkView.findViewById(R.id.next_button)
                // Next calls showNextPage on the host activity.
                listener = CoachMarkNextClickListener(this, 0)
            }
            1 -> {
                coachMarkView = inflater.inflate(R.layout.fragment_coach_marks_page, container, false)
                val closeButton: ImageButton = coachMarkView.findViewById(R.id.exit_button)
                // With index 0 this listener finishes the host activity.
                closeButton.setOnClickListener(CoachMarkExitBackClickListener(this, 0))
                val nextButton: Button = coachMarkView.findViewById(R.id.next_button)
                // With index 0 this listener calls showNextPage.
                nextButton.setOnClickListener(CoachMarkNextExitClickListener(this, 0))
                lastButton = coachMarkView.findViewById(R.id.back_button)
                listener = OnboardingClickListener(this, 1)
            }
            2 -> {
                coachMarkView =
                    inflater.inflate(R.layout.third_page_coach_marks_home_card, container, false)
                val closeButton: ImageButton = coachMarkView.findViewById(R.id.exit_button)
                closeButton.setOnClickListener(CloseClickListener(this, 1))
                val nextButton: Button = coachMarkView.findViewById(R.id.next_button)
                nextButton.setOnClickListener(CoachMarkNextClickListener(this, 1))
                lastButton = coachMarkView.findViewById(R.id.back_button)
                // With index 1 the back button calls showPreviousPage on the host activity.
                listener = CoachMarkExitBackClickListener(this, 1)
            }
            else -> {
                coachMarkView =
                    inflater.inflate(R.layout.final_page_coach_marks_home_card, container, false)
                val closeButton: ImageButton = coachMarkView.findViewById(R.id.exit_button)
                // With index 1 this listener finishes the host activity.
                closeButton.setOnClickListener(CoachMarkNextExitClickListener(this, 1))
                val backButton: Button = coachMarkView.findViewById(R.id.back_button)
                backButton.setOnClickListener(OnboardingClickListener(this, 2))
                lastButton = coachMarkView.findViewById(R.id.close_button)
                listener = CloseClickListener(this, 0)
            }
        }
        lastButton.setOnClickListener(listener)
        return coachMarkView
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0

        /** The page for [position], passed as the "currentPageIndex" argument. */
        @JvmStatic
        fun newInstance(position: Int): CoachMarksFragment = CoachMarksFragment().apply {
            arguments = Bundle().apply { putInt("currentPageIndex", position) }
        }
    }
}
