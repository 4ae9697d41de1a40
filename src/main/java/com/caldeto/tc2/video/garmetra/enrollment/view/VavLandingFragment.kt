/*
 * Shows the VAV landing page, labels its next action with the no-finish-installation text and
 * gives the yes text its own click listener. When next is used, it moves to partition selection if
 * video can be used on the panel, or to the success screen otherwise.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment2
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R

class VavLandingFragment : BaseFragment2() {

    override fun getNextLabelRes()=R.string.no_finish_installation

    override fun navigateToNextScreen() {
        val nextStep = when {
            AppUtils.canUseVideoOnPanel() -> "SELECT_PARTITION_SCREEN"
            else -> "SETUP_SUCCESS"
        }
        moveToStep(nextStep)
    }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
         return inflater.inflate(R.layout.vav_landing_page,container,false)
     }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity != null && activity is DIYBaseActivity) {
            (activity as DIYBaseActivity).setToolbarTitle(getString(R.string.setup))
        }
        val tvYesChooseSensor = view.findViewById<TCTextView>(R.id.yes_choose_sensor_text_view)
        // The !! throws if the layout lacks this view.
        tvYesChooseSensor!!.setOnClickListener(androidx.media3.ui.PageClickListener(21, this))
        (activity as DIYBaseActivity).setBottomBackgroundColor(R.color.white)


    }


}
