/*
 * Lets the user enter a camera name during enrollment. The name is read from, and written back to,
 * the shared AppSettings instance. onCreateView fills the field with the stored name and sets the
 * button style by whether that name is empty. It also attaches an input watcher and a
 * keyboard-hiding editor listener. Only the secondary action saves the edited text before passing
 * control to the base class. The primary action leaves the stored name as it was.
 */
package app.unicorn.setup

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import settings.AppSettings

class CameraNameFragment : UnicornBaseEnrollmentFragment() {

    private var nameEditText: EditText? = null
    private var cameraSettings: AppSettings? = null

    override fun onPrimaryAction() {
        UIUtils.hideKeyboardFromActivity(activity)
        super.onPrimaryAction()
    }

    override fun onSecondaryAction() {
        UIUtils.hideKeyboardFromActivity(activity)
        // This is saved before super.onSecondaryAction, so whatever the base class does next sees
        // the new name. A missing field or empty text stores an empty string.
        cameraSettings?.cameraName = nameEditText?.text?.toString() ?: ""
        super.onSecondaryAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_camera_set_up_camera_name, container, false)

        (activity as CameraEnrollmentActivity).setToolbarTitle(resources.getString(R.string.camera_name))
        cameraSettings = AppSettings.getInstance()

        (activity as DIYBaseActivity).applyButtonStyle(!TextUtils.isEmpty(cameraSettings!!.cameraName))

        nameEditText = rootView.findViewById(R.id.camera_name_edit_text)
        nameEditText?.setText(cameraSettings?.cameraName ?: "")
        nameEditText?.addTextChangedListener(InputValidationWatcher(this))
        nameEditText?.setOnEditorActionListener(HideKeyboardOnEditorAction(this))

        return rootView
    }

    companion object {

        const val REQUEST_NONE = 0
    }
}
