/*
 * Shows a troubleshooting screen for a device that cannot reach the cloud. It has a fixed title
 * and description plus three numbered steps, and only the first step carries a reboot help link.
 * Link taps come back from StepsInstructionAdapter to onLinkClick, which opens the reboot screen
 * only for that link. The screen cannot be skipped. Its close action ends the activity and returns
 * a result that marks enrollment as failed.
 */
package app.unicorn.setup

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import app.steps.StepsInstructionAdapter
import app.steps.StepsInstructionModel
import java.util.ArrayList

class CloudConnectionErrorFragment : UnicornBaseEnrollmentFragment(), StepsInstructionAdapter.StepLinkListener {

    private var context: Context? = null
    private var titleView: TCTextView? = null
    private var descriptionView: TCTextView? = null
    private var recyclerView: TCRecyclerView? = null

    override fun isSkippable(): Boolean {
        return false
    }

    override fun getCloseButtonLabel(): Int {
        return R.string.close
    }

    override fun onPrimaryAction() {
    }

    /**
     * The activity's own launching intent is reused as the result data. The caller therefore gets
     * its original extras plus enrollement_sucess set to false. RESULT_OK here does not mean
     * success, so the caller has to read the flag.
     */
    override fun onSecondaryAction() {
        val intent = activity?.intent
        intent?.putExtra("enrollement_sucess", false)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onLinkClick(link : CharSequence) {
        // Compares the tapped text with the resolved need_reboot_help string, which is the link
        // given to step 1 below. Any other text is ignored.
        if(link == resources.getString(R.string.need_reboot_help))
        {
            navigateTo("REBOOT_DEVICE")
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_cloud_connection, container, false)
        titleView = v?.findViewById(R.id.title)
        descriptionView = v?.findViewById(R.id.description)

        titleView?.text = resources.getString(R.string.cloud_connection_error)
        descriptionView?.text = resources.getString(R.string.msg_the_device_cannot)

        recyclerView = v?.findViewById(R.id.recycle_view)
        recyclerView?.let { androidx.biometric.SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, it) }
        val recyclerView = recyclerView

        val list: ArrayList<StepsInstructionModel> = ArrayList()

        context?.let {
            // The third argument of step 1 is the link text that onLinkClick matches. The other
            // two steps pass -1 and have no link.
            list.add(StepsInstructionModel(1, R.string.msg_reboot_the_device, R.string.need_reboot_help))
            list.add(StepsInstructionModel(2, R.string.msg_wait_for_device, -1))
            list.add(StepsInstructionModel(3, R.string.msg_if_issue_still, -1))

        }
        val adapter = StepsInstructionAdapter(list, this)
        recyclerView?.adapter = adapter
        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(resources.getString(R.string.troubleshooting))

        return v
    }
}
