/*
 * Screen for editing a camera's name. It fills a text field with the current name, strips rejected
 * characters as the user types, and enables saving only for a valid name that differs from the
 * stored one. The camera travels in the arguments bundle, which setArguments fills and
 * onCreateView reads, and in the saved-instance bundle read by onCreate. API results arrive in
 * onCompleted or onApiFailed. When the response's apiKey is 1048, the typed name is copied to the
 * local camera, to the CamerasManager copies and to a newly created settings view model, then
 * handed to the host through UnicornCallbacks. onAttach requires the host to implement that
 * interface.
 */
package app.unicorn.settings

import android.os.Bundle
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.customviews.TCTextView
import com.google.android.material.textfield.TextInputLayout
import com.northstar.connect.R
import app.api.error.ApiFailedException
import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import app.logging.ViewModelFactory
import app.unicorn.presenter.UnicornCallbacks
import logger.Logger2
import androidx.lifecycle.ViewModelStoreOwner
import unicorn.util.UnicornUtils

/**
 * [RenameCameraFragment] for rename camera
 */
class RenameCameraFragment() : BaseFragment(), TextWatcher {
    /**
     * Set in onAttach from the host. After a 1048 response it receives the new name and then a
     * refresh request.
     */
    var callback: UnicornCallbacks? = null

    // UI Components
    var deviceNameEditText: EditText? = null
    private var saveButton: Button? = null

    //UnicornCamera
    var camera: CameraDevice? = null

    /**
     * Stores the camera in the bundle before passing it on.
     */
    override fun setArguments(state: Bundle?) {
        // The camera is folded into the bundle only if it is already set when this is called.
        // Otherwise the given bundle passes through as it is, so camera must be assigned before
        // setArguments for onCreateView to restore it.
        var newState = state
        camera?.let {
            newState = UnicornUtils.CameraHelper.cameraToBundle(it, state)
        }
        super.setArguments(newState)
    }

    /**
     * Error Response
     */
    override fun onApiFailed(apiKey: Int, apiFailedException: ApiFailedException) {
        Logger2.debug(TAG, "onCompletedWithError - $apiKey")
        Logger2.error(
            TAG,
            "Error response", apiFailedException
        )
        // Making sure the fragment is still alive..
        if (getIsVisible()) {
            dismissProgressDialog()
            showErrorDialog(getString(R.string.error), getString(R.string.msg_please_provide_a_valid), true)
        }
    }

    /**
     * Invoked when [Editable]'s text changes.
     *
     * @param editable A [Editable]'s text.
     */
    override fun afterTextChanged(editable: Editable) {
        //if wrong character is typed.. usually will be the last
        val text = editable.toString()
        // If AppUtils.isValidName rejects the text, exactly one trailing character is removed.
        // Editing the Editable inside afterTextChanged calls this method again, so trimming
        // repeats until the text is valid or empty.
        val len = text.length
        if (!TextUtils.isEmpty(text) && !AppUtils.isValidName(text)) {
            editable.delete(len - 1, len)
        }
        // Enabled only when Logger2.hasText, AppUtils.isValidName and inequality with the camera's
        // stored name all hold. With a null camera the inequality is always true.
        saveButton?.isEnabled =
            Logger2.hasText(editable.toString()) && AppUtils.isValidName(editable.toString()) && (editable.toString() != camera?.name)
    }


    /**
     * Invoked before [Editable]'s text changes.
     *
     */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     *  Invoked when [Editable]'s text changes.
     *
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * callback when API is completed
     */
    override fun onCompleted(baseResponseModel: BaseResponseModel) {
        Logger2.debug(TAG, "onCompleted - ${baseResponseModel?.apiKey}")
        if (getIsVisible()) {
            dismissProgressDialog()
            // Only apiKey 1048 is acted on. Any other key just dismisses the progress dialog.
            if (baseResponseModel?.apiKey == 1048) {
                saveButton?.isEnabled = false
                // The same edited text is written to three places: this camera,
                // CamerasManager.unicornConfiguration and the camera found by deviceId, using 0
                // when camera is null. Each write is skipped when its target is null.
                camera?.name = deviceNameEditText?.text.toString()
                CamerasManager.unicornConfiguration?.name =
                    deviceNameEditText?.text.toString()

                CamerasManager.getUnicornCameraByDeviceId(camera?.deviceId ?: 0L)?.name =
                    deviceNameEditText?.text.toString()
                // context is cast unchecked to ViewModelStoreOwner, so the host must be one. The
                // view model is built with key 1003 and this camera, and loadSettings runs only if
                // creation returned non-null.
                val settingsBaseViewModel = ViewModelFactory.createViewModel(
                    1003,
                    context as ViewModelStoreOwner,
                    camera
                )
                settingsBaseViewModel?.loadSettings()
                // The host gets the new name under key_unicorn_camera_changed_name before
                // onRefresh is called.
                callback?.let {
                    val data = HashMap<String, Any>()
                    data["key_unicorn_camera_changed_name"] =
                        deviceNameEditText?.text.toString()
                    it.onParams(data)
                }
                callback?.onRefresh()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching fails fast with IllegalStateException for any host that is not
        // UnicornCallbacks, so callback is set after every successful attach.
        if (context is UnicornCallbacks) {
            callback = context
        } else {
            throw IllegalStateException("Activity must implement fragment's callbacks.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This restores camera only on re-creation. onCreateView then reassigns camera from
        // arguments, which replaces this value.
        savedInstanceState?.let {
            camera = UnicornUtils.CameraHelper.restoreCameraFromBundle(it, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_device_name, container, false)
        // Runs on every view creation, and replaces whatever onCreate restored with the camera
        // held in arguments.
        camera = UnicornUtils.CameraHelper.restoreCameraFromBundle(arguments, false)

        //Name
        deviceNameEditText = rootView.findViewById(R.id.device_name_text)

        val textInputLayout: TextInputLayout = rootView.findViewById(R.id.text_input_layout)
        textInputLayout.hint = getString(R.string.camera_name)

        val descriptionTextView: TCTextView? =
            rootView.findViewById(R.id.description_text)
        descriptionTextView?.text = getString(R.string.msg_your_cameras_name)

        camera?.let { camera ->
            deviceNameEditText?.setText(camera.name)
            // The limit is raised to at least the current name's length, so an existing longer
            // name is not cut by the filter. Example: a resource limit of 20 with a 25-character
            // name gives a maximum of 25.
            val currentLength = camera.name.length
            val maxLengthFilter =
                resources.getInteger(R.integer.camera_name_max_chars)
                    .coerceAtLeast(currentLength)
            deviceNameEditText?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(maxLengthFilter))
            saveButton?.isEnabled =
                Logger2.hasText(camera.name) && AppUtils.isValidName(camera.name)
        }

        //add listener
        deviceNameEditText?.addTextChangedListener(this)
        saveButton = rootView.findViewById(R.id.pelvovik_save)
        saveButton?.setOnClickListener(com.caldeto.tc2.automation.common.view.ViewClickDispatcher(26, this))
        // Resize the window when the soft keyboard is shown
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return rootView
    }

    companion object {
        /**
         * Falls back to the simple name when the class has no canonical name.
         */
        val TAG: String =
            RenameCameraFragment::class.java.canonicalName ?: RenameCameraFragment::class.java.simpleName
    }
}
