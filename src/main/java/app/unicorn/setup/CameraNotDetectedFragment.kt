/*
 * Shows a troubleshooting screen for a camera that was not detected. It reuses the cloud
 * connection layout with its own title, description and four numbered steps. The steps go to a
 * StepsInstructionAdapter, which reports link taps back through onLinkClick; here that callback
 * only logs. The primary action returns to the CAMERA_SETUP destination.
 */
package app.unicorn.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import app.steps.StepsInstructionAdapter
import app.steps.StepsInstructionModel
import logging.Logger
import java.util.ArrayList

class CameraNotDetectedFragment : UnicornBaseEnrollmentFragment(), StepsInstructionAdapter.StepLinkListener {

    /**
     * Stored in onAttach. The fragment lifecycle runs onAttach before onCreateView, so the block
     * that fills the step list sees a non-null value.
     */
    private var context: Context? = null
    private var titleView: TCTextView? = null
    private var descriptionView: TCTextView? = null
    private var recyclerView: TCRecyclerView? = null

    override fun getStepCount() = 8

    override fun onPrimaryAction() {
        navigateTo("CAMERA_SETUP")
    }

    override fun onLinkClick(link: CharSequence) {
        Logger.logI("i", "do nothing")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_cloud_connection, container, false)
        titleView = v?.findViewById(R.id.title)
        descriptionView = v?.findViewById(R.id.description)

        titleView?.text = resources.getString(R.string.camera_not_detected)
        descriptionView?.text = resources.getString(R.string.msg_camera_not_detected_1)

        recyclerView = v?.findViewById(R.id.recycle_view)
        recyclerView?.let { androidx.biometric.SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, it) }
        // Read-only local copy of the field, used for the adapter assignment below.
        val recyclerView = recyclerView

        val list: ArrayList<StepsInstructionModel> = ArrayList()

        context?.let {
            // Each step passes its display number, its message resource, and -1 in the last slot.
            // In the cloud error screen, that slot holds the link text that onLinkClick matches,
            // so these steps carry no link.
            list.add(StepsInstructionModel(1, R.string.msg_camera_not_detected_2, -1))
            list.add(StepsInstructionModel(2, R.string.msg_camera_not_detected_3, -1))
            list.add(StepsInstructionModel(3, R.string.msg_camera_not_detected_4, -1))
            list.add(StepsInstructionModel(4, R.string.msg_indoor_camera_not_detected_5, -1))
        }
        val adapter = StepsInstructionAdapter(list, this)
        recyclerView?.adapter = adapter
        return v
    }
}
