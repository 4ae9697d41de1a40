/*
 * Backs the coach-marks ViewPager2 with a fixed four pages, creating each one with
 * CoachMarksFragment.newInstance for its position, 0 through 3.
 */
package com.caldeto.tc2.core.view

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CoachMarksAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return CoachMarksFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return 4
    }
}
