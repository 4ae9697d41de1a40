package com.caldeto.tc2.video.unicorn.view

import android.view.View
import com.caldeto.tc2.core.view.BaseFragment

/**
 * Live view of a Gen5 doorbell: the Unicorn live view without the siren, which a doorbell does
 * not have.
 */
class PelvoVikGen5WatchLiveStreamFragment : UnicornWatchLiveStreamFragment() {

    override fun bindViews(view: View) {
        super.bindViews(view)
        BaseFragment.setVisibilityAll(View.GONE, sirenImage, sirenSideImage, sirenText)
    }

    override fun onStreamDisplayed() {
        super.onStreamDisplayed()
        BaseFragment.setViewVisibility(sirenSideImage, View.GONE)
    }
}
