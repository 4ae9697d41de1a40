/*
 * Collects a numeric user code from keypad taps and either returns it to the calling activity as a
 * result or submits it as the master user code. onCreate reads the security command, origin flag
 * and location name from the launching intent. It sizes the code buffer to the session's code
 * length, or 6 for EMEA locations that need master-code sync, and restores any partly typed code.
 * Digit and delete clicks change the shared StringBuilder under its own lock and copy it into the
 * password field. The done button checks the length, then either sends a UserRequest whose
 * callbacks show progress and close the activity, or puts the code in a result intent.
 */
package keypad

import app.analytics.AppHelper
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.api.error.ApiFailedException
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.customviews.TCPasswordEditText
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.keypad.view.KeyPadActivity
import com.northstar.connect.R
import app.helpshift.ExternalActivityLauncher
import location.LocationManager
import logging.Logger
import presenter.BasePresenter
import presenter.UserCodePresenter
import app.request2.UserRequest
import session.SessionManager
import app.api2.SubscriptionManager
import app.location.LocationUtils

/**
 * One View.OnClickListener serves every button, so onClick tells them apart only by view id.
 */
class UserCodeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created in onCreate and exposed to the base class through getPresenter; it is null before
     * onCreate runs.
     */
    var userCodePresenter: UserCodePresenter? = null

    override fun getPresenter(): BasePresenter? = userCodePresenter

    /* App context */
    var appContext: Context? = null

    /**
     * 0 means no security command. The value -111 switches the done button to saving the master
     * code; any other value is only sent back as the view-id extra of the result intent.
     */
    var securityCommand: Int = 0
    /**
     * Holds the typed digits and is the only source for the password field's text and the saved
     * state; each access that changes or saves it locks on the builder itself.
     */
    var userCodeBuilder: StringBuilder? = null
    var passwordField: TCPasswordEditText? = null
    var isInstallerCode: Boolean = false
    var headerText: TCTextView? = null
    var helpImage: ImageView? = null
    var fromSecurity: Boolean = false
    var locationName: String? = null
    /**
     * Caps how many digits can be typed and, outside EMEA master-code mode, is the exact length
     * the done button requires; it also fills the header prompt.
     */
    var codeLength = SessionManager.getUserCodeLength()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.intent?.run {
            securityCommand =
                getIntExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", 0)
            fromSecurity = getBooleanExtra("com.tc.universal.INTENT_EXTRA_KEYPAD_IS_FROM_SECURITY", false)
            locationName = getStringExtra("com.tc.universal.INTENT_EXTRA_KEYPAD_LOCATION_NAME")
        }

        // This runs before the EMEA check below, so on an EMEA master-code location the 6 set
        // there replaces the session length.
        if (securityCommand != 0) {
            setUpSecurityCommandMode()
        }

        userCodePresenter = UserCodePresenter()
        userCodePresenter?.setView(this)

        // EMEA locations that need the master user code synced use 6 digit codes
        if (isEmeaMasterCodeRequired()) {
            codeLength = 6
        }
        userCodeBuilder = StringBuilder(codeLength)
        // The restored text is appended as it is, so a code typed before recreation survives; for
        // example "12" saved with codeLength 4 leaves room for two more digits.
        savedInstanceState?.getString("user_code_extra")?.let { userCodeBuilder?.append(it) }
    }

    /** A security command needs the panel's user code, of the length the session reports. */
    private fun setUpSecurityCommandMode() {
        codeLength = SessionManager.getUserCodeLength()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        AppHelper.tagEvent(appContext, "User Code Dialog - View")
    }

    /**
     * Callback method to be invoked when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnDel -> {
                if (userCodeBuilder != null) {
                    // Same lock as digit entry and onSaveInstanceState, so a delete cannot
                    // interleave with an append or a save.
                    synchronized(userCodeBuilder!!) {
                        // Deleting from an empty code changes nothing and only logs length 0.
                        if (userCodeBuilder!!.isNotEmpty()) {
                            userCodeBuilder!!.deleteCharAt(userCodeBuilder!!.length - 1)
                            passwordField?.setText(userCodeBuilder.toString())
                        }

                        Logger.debug(logTag, "Security Code undo >>> length ${userCodeBuilder?.length}")
                    }
                }
            }

            R.id.user_code_help -> {
                val activity = activity ?: return
                LocationUtils.isEmeaRegion()
                ExternalActivityLauncher.startExternalActivity(activity, "34")
            }

            R.id.doneButton -> {
                // Null when there is no builder, and null never equals 4, 6 or codeLength, so that
                // case always shows an error.
                val currentUserCodeLength = userCodeBuilder?.length
                val errorMessage: Int?
                if (isEmeaMasterCodeRequired()) {
                    errorMessage = if (currentUserCodeLength != 4 && currentUserCodeLength != 6) {
                        R.string.msg_make_sure_your_user_emea
                    } else {
                        null
                    }
                } else {
                    errorMessage =
                            if (currentUserCodeLength != codeLength) {
                                R.string.msg_make_sure_your_user_has
                            } else {
                                null
                            }
                }
                if (errorMessage != null) {
                    showErrorMessage(getString(errorMessage), getString(R.string.user_code_error))
                } else if (securityCommand == -111) {
                    // Save the entered code as the master user code
                    val pin = userCodeBuilder.toString()
                    val location = SessionManager.getCurrentLocation()

                    // Without a current location no request is sent, and the keypad stays open
                    // with no message.
                    if (location != null) {
                        val userRequest = UserRequest(location.securityDeviceID, pin)
                        // This fragment is passed as the callback target, so onSubscribed,
                        // onCompleted and onApiFailed below receive the request's progress and
                        // outcome.
                        SubscriptionManager.INSTANCE.makeRequest(userRequest, LocationManager.getInstance(), this)
                    }
                } else {
                    val userCode = userCodeBuilder.toString()
                    // A code is returned to the caller only when its length is exactly codeLength,
                    // or when it passed the EMEA master-code check above. Otherwise the click does
                    // nothing and the keypad stays open.
                    if (userCode.length == codeLength || isEmeaMasterCodeRequired()) {

                        // Echoes back the requestCode the caller put in the intent, or -1 when it
                        // is absent.
                        val returnIntent = AppUtils.createRequestCodeIntent(
                                requireActivity().intent.getIntExtra("requestCode", -1))
                        returnIntent.putExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE", userCode)
                        returnIntent.putExtra("com.tc.universal.INTENT_KEYPAD_VIEW_ID", securityCommand)
                        activity?.setResult(Activity.RESULT_OK, returnIntent)
                        activity?.finish()
                    }
                }

            }

            R.id.cancelButton -> {
                (activity as KeyPadActivity).onBackPressedAction()
            }

            else -> {
                // Every click not matched above is treated as a digit key, so the view must be a
                // TCTextView whose text is the digit to append.
                val digit = (view as TCTextView).text.toString()
                if (userCodeBuilder != null) {
                    synchronized(userCodeBuilder!!) {
                        // Once codeLength digits are present, more taps are ignored; with
                        // codeLength 6, a seventh tap changes nothing.
                        if (userCodeBuilder!!.length < codeLength) {
                            userCodeBuilder?.append(digit)
                            passwordField?.setText(userCodeBuilder.toString())
                            Logger.debug(logTag, "Security Code >>>> length ${userCodeBuilder?.length}")
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_keypad, container, false)
        headerText = rootView.findViewById<TCTextView>(R.id.keypad_header_text)
        helpImage = rootView.findViewById(R.id.user_code_help)
        helpImage?.setOnClickListener(this)

        // Each of the ten digit keys reaches the else branch of onClick.
        rootView.findViewById<View>(R.id.key0).setOnClickListener(this)
        rootView.findViewById<View>(R.id.key1).setOnClickListener(this)
        rootView.findViewById<View>(R.id.key2).setOnClickListener(this)
        rootView.findViewById<View>(R.id.key3).setOnClickListener(this)
        rootView.findViewById<View>(R.id.key4).setOnClickListener(this)
        rootView.findViewById<View>(R.id.key5).setOnClickListener(this)
        rootView.findViewById<View>(R.id.key6).setOnClickListener(this)
        rootView.findViewById<View>(R.id.key7).setOnClickListener(this)
        rootView.findViewById<View>(R.id.key8).setOnClickListener(this)
        rootView.findViewById<View>(R.id.key9).setOnClickListener(this)
        rootView.findViewById<View>(R.id.btnDel).setOnClickListener(this)
        rootView.findViewById<View>(R.id.cancelButton).setOnClickListener(this)
        rootView.findViewById<View>(R.id.doneButton).setOnClickListener(this)

        Logger.debug(logTag, "Code len>>>" + userCodeBuilder?.length)

        // Reads securityCommand again here; the intent value wins, and the fragment arguments are
        // consulted only when the intent gives 0.
        securityCommand = activity?.intent
            ?.getIntExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", 0) ?: 0
        if (securityCommand == 0) {
            arguments?.run {
                securityCommand =
                        getInt("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", 0)
            }
        }

        appContext = context
        isInstallerCode = activity?.intent?.getBooleanExtra(
            "com.tc.universal.INTENT_KEYPAD_INSTALLER_CODE",
            false
        ) ?: false
        passwordField = rootView.findViewById<TCPasswordEditText>(R.id.edit_txt_userCode)
        // Shows any code restored in onCreate, so the field matches the builder after recreation.
        passwordField?.setText(userCodeBuilder.toString())

        // The first matching case wins: master-code change, then installer code (which also hides
        // help), then a security entry with a location name, then the default prompt. All but the
        // first include codeLength in the text.
        when {
            SessionManager.isMasterUserCodeChange() -> {
                headerText?.setValidText(resources.getString(R.string.msg_your_master_user))
                AppHelper.tagEvent(appContext, "Mater User Code Change")
            }
            isInstallerCode -> {
                headerText?.setValidText(String.format(resources.getString(R.string.msg_please_enter_the), codeLength))
                helpImage?.visibility = View.GONE
            }
            fromSecurity && !TextUtils.isEmpty(locationName) -> {
                headerText?.setValidText(String.format(getString(R.string.msg_please_enter_your), codeLength) + " for location " + locationName)
            }
            else -> headerText?.setValidText(String.format(getString(R.string.msg_please_enter_your), codeLength))
        }
        // Enlarges the touch area of the help icon.
        BaseFragment.expandTouchArea(rootView.findViewById<View>(R.id.user_code_help))
        return rootView
    }

    /**
     * Called when a request successfully completes
     *
     * @param response the response model
     */
    override fun onCompleted(response: BaseResponseModel) {
        Logger.debug(logTag, "onCompleted subscriptionKey: ${response.apiKey}")
        dismissProgressDialog()
        // Only key 25 is handled. Success returns RESULT_OK with the echoed requestCode and closes
        // the keypad.
        when (response.apiKey) {
            // Save master user code
            25 -> {
                Logger.debug(logTag, "SAVE_MASTER_USER_CODE Successful ${response.apiKey}")
                activity?.setResult(Activity.RESULT_OK, AppUtils.createRequestCodeIntent(activity?.intent?.getIntExtra("requestCode", -1)!!))
                activity?.finish()
            }
            else -> Logger.warn(logTag, "No Action taken")
        }
    }

    /**
     * Called when a request fails
     *
     * @param apiKey key of the request
     * @param error  error of the request
     */
    override fun onApiFailed(apiKey: Int, error: ApiFailedException) {
        Logger.debug(logTag, "onCompletedWithError subscriptionKey: $apiKey")
        dismissProgressDialog()
        // When key 25 fails, the activity closes without setting a result here, so the caller gets
        // the platform default result rather than RESULT_OK.
        when (apiKey) {
            // Save master user code
            25 -> {
                Logger.debug(logTag, "SAVE_MASTER_USER_CODE failed")
                activity?.finish()
            }
            else -> Logger.warn(logTag, "No Action taken")
        }
    }

    /**
     * Called when a request has been initiated
     *
     * @param apiKey key of the request
     */
    override fun onSubscribed(apiKey: Int) {
        // Progress appears when the save starts and is dismissed in onCompleted, onApiFailed or
        // onPause, whichever comes first.
        if (apiKey == 25) {
            showProgressWithoutTarget(resources.getString(R.string.msg_saving_master_user))
        } else {
            Logger.warn(logTag, "No Action taken")
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps a dialog shown by onSubscribed from staying up once the fragment is paused.
        dismissProgressDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        userCodeBuilder?.let {
            synchronized(it) {
                // Saved under the same key that onCreate reads back, inside the builder's lock, so
                // a half-applied digit change is never saved.
                outState.putString("user_code_extra", userCodeBuilder.toString())
            }
        }
    }

    companion object {

        @JvmStatic
        fun isEmeaMasterCodeRequired(): Boolean {
            val modulesFlag = SessionManager.getCurrentLocation()?.locationModuleFlags
            if (modulesFlag != null) {
                if (modulesFlag.isEMEALocation) {
                    val masterUserCodeSyncRequired = modulesFlag.masterUserCodeSyncRequired
                    if (masterUserCodeSyncRequired == 1) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
