/*
 * Shows a static setup help page, sets the activity title, and supplies header and refresh-label
 * resources to the base fragment.
 */
package app.wifi.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment2
import com.northstar.connect.R
import com.northstar.connect.databinding.FragmentHelpOneBinding

class HelpOneFragment : BaseFragment2() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentHelpOneBinding.inflate(inflater, container, false)
        // If the fragment is not attached, activity is null and the title is skipped.
        activity?.title = getString(R.string.setup)
        return binding.root
    }

    override fun getHeaderResId(): Int = 0

    override fun getRefreshLabelRes(): Int = R.string.next
}
