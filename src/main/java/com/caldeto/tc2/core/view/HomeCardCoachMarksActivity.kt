/*
 * Hosts the coach-marks pager that CoachMarksAdapter fills, and moves it one page back or forward
 * on request. onCreate must run before showPreviousPage or showNextPage, because both read the
 * lateinit viewPager that onCreate sets.
 */
package com.caldeto.tc2.core.view

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.northstar.connect.R

class HomeCardCoachMarksActivity : BaseActivity() {
    private lateinit var viewPager: ViewPager2

    override fun enforcePortraitIfConfigured() {
        // intentionally empty
    }

    fun showPreviousPage() {
        viewPager.currentItem -= 1
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_card_coach_marks)

        viewPager = findViewById(R.id.coachMarksViewPager)

        val adapter = CoachMarksAdapter(this)
        viewPager.adapter = adapter
    }

    fun showNextPage() {
        viewPager.currentItem += 1
    }
}
