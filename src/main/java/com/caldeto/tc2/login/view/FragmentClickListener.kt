/*
 * Handles clicks for two kinds of owner, chosen by type: 0 casts owner to WhatsNewFragment and
 * steps through its pages, and any other value casts it to SettingsAdapter and reports the clicked
 * position.
 */
package com.caldeto.tc2.login.view

import session.SessionManager
import android.view.View
import app.steps.SettingsAdapter

class FragmentClickListener(
    val owner: Any,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (type) {
            0 -> {
                val whatsNewFragment: WhatsNewFragment = owner as WhatsNewFragment
                SessionManager.trackEvent(
                    whatsNewFragment.analyticsContext,
                    "alexa_new"
                )
                // The event is tracked on every click, and then the last page (for example
                // position 2 when pageCount is 3) applies the features while any earlier page
                // advances the pager by one.
                if (position == whatsNewFragment.pageCount - 1) {
                    whatsNewFragment.applySelectedFeatures()
                } else {
                    whatsNewFragment.viewPager!!.setCurrentItem(whatsNewFragment.viewPager!!.getCurrentItem() + 1)
                }
            }
            else -> {
                val linterner: SettingsAdapter = owner as SettingsAdapter
                // Sends the position with -1 as the second argument, and does nothing when no
                // listener is set.
                if (linterner.actionListener != null) {
                    linterner.actionListener!!.onProgress(
                        position,
                        -1
                    )
                }
            }
        }
    }
}
