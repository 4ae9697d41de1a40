/*
 * Shows a fixed list of room names and stores the tapped one in the shared AppSettings singleton
 * before the enrollment flow moves on. The adapter calls back onNameSelected with the tapped text.
 * A preset name is saved with isCustomName false and the flow goes straight to "CAMERA_SETUP". The
 * last entry, the custom-name string, clears the name, sets isCustomName true and goes through
 * onNext, which hides the keyboard before the base class advances.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment2
import app.devicelist.CameraNameAdapter
import settings.AppSettings
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.genericlist.TCRecyclerView
import java.util.Locale

class CameraNameSelectionFragment : BaseFragment2(), CameraNameAdapter.OnNameSelectedListener {
    private lateinit var nameList: TCRecyclerView
    private lateinit var nameAdapter: CameraNameAdapter
    private lateinit var cameraSetupState: AppSettings

    override fun getProgressStep(): Int {
        return 8
    }

    override fun onNameSelected(mSelectedName: String) {
        // The match ignores case and is made against the same resource string added as the last
        // list entry, so only that entry takes the custom branch.
        if (!mSelectedName.equals(
                resources.getString(com.northstar.connect.R.string.create_custom_name),
                true
            )
        ) {
            cameraSetupState.cameraName = mSelectedName
            // The name is written before navigating, and the custom flag is reset after; both go
            // to the same singleton.
            navigateToScreen("CAMERA_SETUP")
            cameraSetupState.isCustomName = false
        } else {
            // The name is emptied so a preset picked earlier does not stay stored once custom
            // naming is chosen.
            cameraSetupState.cameraName = ""
            cameraSetupState.isCustomName = true
            onNext()
        }
    }

    override fun onNext() {
        UIUtils.hideKeyboardFromActivity(activity)
        super.onNext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(com.northstar.connect.R.layout.fragment_garmetra_camera_name_selection, container, false)
        // cameraSetupState is first assigned here, so onNameSelected works only after the view has
        // been created.
        cameraSetupState = AppSettings.getInstance()
        (activity as CameraEnrollmentActivity).setToolbarTitle(resources.getString(com.northstar.connect.R.string.camera_setup))
        nameList = view.findViewById(com.northstar.connect.R.id.camera_name_list)
        (activity as DIYBaseActivity).applyButtonStyle(false)
        val names = arrayListOf<String>().apply {
            add(resources.getString(com.northstar.connect.R.string.living_room))
            add(resources.getString(com.northstar.connect.R.string.kitchen))
            add(resources.getString(com.northstar.connect.R.string.basement))
            // Only this entry is upper-cased with the device locale, so choosing it stores the
            // upper-cased text as the camera name.
            add(resources.getString(com.northstar.connect.R.string.garage).uppercase(Locale.getDefault()))
            add(resources.getString(com.northstar.connect.R.string.family_room))
            add(resources.getString(com.northstar.connect.R.string.den))
            add(resources.getString(com.northstar.connect.R.string.bedroom))
            add(resources.getString(com.northstar.connect.R.string.indoor))
            add(resources.getString(com.northstar.connect.R.string.downstairs))
            add(resources.getString(com.northstar.connect.R.string.back_door))
            // This entry must stay in the list, because onNameSelected compares against its exact
            // string to choose the custom branch.
            add(resources.getString(com.northstar.connect.R.string.create_custom_name))
        }
        nameAdapter = CameraNameAdapter(names, this)
        // The list is built once per view with eleven entries and never changes size, which fits
        // the fixed-size hint.
        nameList.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        nameList.layoutManager = layoutManager
        nameList.adapter = nameAdapter
        return view
    }
}
