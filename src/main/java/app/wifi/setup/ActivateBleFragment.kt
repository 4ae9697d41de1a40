/*
 * Displays a fixed layout for the BLE activation step by inflating its generated binding, with no
 * listeners or state attached.
 */
package app.wifi.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment2
import com.northstar.connect.databinding.FragmentActivateBleBinding

class ActivateBleFragment : BaseFragment2() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        return FragmentActivateBleBinding.inflate(inflater, container, false).root
    }

}
