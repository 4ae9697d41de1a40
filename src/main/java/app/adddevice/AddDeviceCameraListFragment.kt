/*
 * Camera-list screen of the device-adding flow. It hands BaseFragment2 flow type 8, and the next
 * action starts the "ADD_DEVICE" flow.
 */
package app.adddevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment2
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R

class AddDeviceCameraListFragment : BaseFragment2() {

    override fun onStart() {
        super.onStart();
        // The is-check guards the cast: inside a DIYBaseActivity the toolbar title is blanked, and
        // in any other activity the toolbar is left unchanged.
        if (activity is DIYBaseActivity) {
            (activity as DIYBaseActivity).setToolbarTitle("");
        }
    }

    override fun getFlowType(): Int {
        return 8;
    }

    override fun onNextClicked() {
        startFlow("ADD_DEVICE");
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_ftui_camera_list, container, false);
    }

}
