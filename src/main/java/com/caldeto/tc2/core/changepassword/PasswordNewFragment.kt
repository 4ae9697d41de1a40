/*
 * Second step of a password change: the user types a new password, which is filtered as it is
 * typed, checked against five PasswordRule conditions shown in a list, and sent as a
 * ChangePasswordRequest with the old password from the arguments once a confirmation dialog is
 * accepted. Each text change runs afterTextChanged, which updates the rules, refreshes the adapter
 * and enables the change button only when all five hold. SubscriptionManager carries the request:
 * onSubscribed shows progress, onApiFailed shows an error dialog, and onCompleted updates stored
 * credentials, clears the forced-reset flag and dispatches back twice. Dialog status, error text,
 * visibility state, typed text and paste count go into the saved Bundle and are read back in
 * onCreate. onResume then reopens whichever dialog was open.
 */
package com.caldeto.tc2.core.changepassword

import app.analytics.AppHelper
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.error.ApiFailedException
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.UserCredentials
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.KeystoreCrypto
import com.caldeto.tc2.core.utils.PreferenceUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCPasswordEditText
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.northstar.connect.R
import app.config2.ApiRequestDispatcher
import logging.Logger2
import app.password.AsciiFilter
import app.password.EnterKeyListener
import app.password.PasswordConditionAdapter
import app.password.PasswordRule
import app.request.ChangePasswordRequest
import app.session.CommonCache
import app.api2.SubscriptionManager
import java.util.regex.Pattern

/**
 * Acts as the TextWatcher for the password field and the click listener for the show/hide button,
 * and receives request callbacks through its BaseFragment overrides.
 */
class PasswordNewFragment : BaseFragment(), TextWatcher, View.OnClickListener {

    private var passwordEditText: TCPasswordEditText? = null
    private var showPasswordButton: Button? = null
    private var conditionRecyclerView: TCRecyclerView? = null
    private var conditionAdapter: PasswordConditionAdapter? = null

    /**
     * Values of dialogStatus. Its initial value 0 matches none of them, so onResume opens no
     * dialog until one has been shown.
     */
    private val STATUS_UPDATING = 1
    private val STATUS_ERROR = 2
    private val STATUS_NONE = -1
    private var updateDialog: ConfirmationDialogFragment? = null
    private var errorDialog: ConfirmationDialogFragment? = null
    private var errorMessage: String? = null
    private var dialogStatus: Int = 0
    /**
     * Values of passwordVisibilityState, switched by onClick and applied by
     * refreshPasswordVisibility.
     */
    private val VISIBILITY_HIDDEN = 1
    private val VISIBILITY_SHOWN = 2
    private var passwordVisibilityState: Int = 0
    private var oldPassword: String? = null

    /** The old password this screen was given, for going back to the old-password step. */
    val oldpsw: String?
        get() = oldPassword
    /**
     * Text restored from saved state and put back into the field in onCreateView.
     */
    private var newPassword: String? = null
    /**
     * Paste count restored from saved state, handed to setHasPasted in onCreateView and saved back
     * when the field is empty.
     */
    private var passwordPasteFlag: Int = 0

    override fun onCreate(args: Bundle?) {
        super.onCreate(args)
        setHasOptionsMenu(true)
        val extras: Bundle? = arguments
        if (extras != null) {
            oldPassword = extras.getString("old_password", null)
        }
        // Saved state supplies the old password only when the arguments gave none or an empty one.
        if (args != null && oldPassword.isNullOrEmpty()) {
            oldPassword = args.getString("old_password")
        }
        // Default before saved state is applied; onSaveInstanceState always writes this key, so a restore never
        // yields 0.
        passwordVisibilityState = VISIBILITY_HIDDEN
        if (args != null) {
            dialogStatus = args.getInt("DialogProgressBarStatus")
            errorMessage = args.getString("ErrorDialogMsg")
            passwordVisibilityState = args.getInt("show_password_button_status")
            passwordPasteFlag = args.getInt("text_pasted")
            newPassword = args.getString("new_password")
        }
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        val actionBar = (activity as androidx.appcompat.app.AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_password_update, container, false)
        passwordEditText = view.findViewById(R.id.new_password_edit_text) as TCPasswordEditText?
        passwordEditText?.clearComposingText()
        val maxPasswordLen = resources.getInteger(R.integer.password_max_length)
        // AsciiFilter runs first, then a length cap taken from the password_max_length resource.
        passwordEditText?.filters = arrayOf(
                AsciiFilter(), InputFilter.LengthFilter(maxPasswordLen))
        passwordEditText?.addTextChangedListener(this)
        // Starts as a visible-password type. refreshPasswordVisibility in onResume then sets the
        // type from passwordVisibilityState.
        passwordEditText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // Puts back the text saved before recreation, which is null when nothing was saved.
        passwordEditText?.setValidText(newPassword)
        passwordEditText?.requestFocus()
        passwordEditText?.isFocusable = true
        // Restores the paste count saved from pasteCount in onSaveInstanceState.
        passwordEditText?.setHasPasted(passwordPasteFlag)
        conditionRecyclerView = view.findViewById(R.id.pwd_condition_list) as TCRecyclerView?
        showPasswordButton = view.findViewById(R.id.show_password) as Button?
        showPasswordButton?.setOnClickListener(this)
        // context!! expects the fragment to be attached, which holds while onCreateView runs.
        conditionAdapter = PasswordConditionAdapter(context!!)

        val layoutManager = LinearLayoutManager(context!!)
        conditionRecyclerView?.apply {
            setLayoutManager(layoutManager)
            itemAnimator = DefaultItemAnimator()
            adapter = conditionAdapter
        }

        // This button only opens the confirmation dialog, and the request is sent from its
        // onConfirmed. Its enabled state is set by afterTextChanged.
        view.findViewById<View>(R.id.change_password).setOnClickListener { showUpdateConfirmationDialog() }
        return view
    }

    override fun onClick(v: View) {
        // The !! relies on onCreateView having set showPasswordButton, the only place this
        // listener is registered.
        if (v.id == showPasswordButton!!.id) {
            if (passwordVisibilityState == VISIBILITY_HIDDEN) {
                passwordVisibilityState = VISIBILITY_SHOWN
            } else if (passwordVisibilityState == VISIBILITY_SHOWN) {
                passwordVisibilityState = VISIBILITY_HIDDEN
            }
            refreshPasswordVisibility()
        }
    }

    /**
     * Picks the masked or visible input type from the state and sets the button label to match. A
     * state other than HIDDEN or SHOWN leaves both unchanged.
     */
    fun refreshPasswordVisibility() {
        if (passwordVisibilityState == VISIBILITY_HIDDEN) {
            showPasswordButton!!.text = getString(R.string.show)
            passwordEditText!!.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else if (passwordVisibilityState == VISIBILITY_SHOWN) {
            showPasswordButton!!.text = getString(R.string.hide)
            passwordEditText!!.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        // Puts the cursor after the last character, for example at index 9 for a nine-character
        // password, after the input type is replaced.
        passwordEditText!!.setSelection(passwordEditText!!.text!!.length)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("DialogProgressBarStatus", dialogStatus)
        outState.putString("ErrorDialogMsg", errorMessage)
        outState.putInt("show_password_button_status", passwordVisibilityState)
        outState.putString("old_password", oldPassword)
        // Prefers the live field. When it is empty or the view is gone, the values restored in
        // onCreate are written back, so they also survive a second recreation.
        if (passwordEditText != null && passwordEditText!!.text.toString().isNotEmpty()) {
            outState.putString("new_password", passwordEditText!!.text.toString())
            outState.putInt("text_pasted", passwordEditText!!.pasteCount)
        } else {
            outState.putString("new_password", newPassword)
            outState.putInt("text_pasted", passwordPasteFlag)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onOrientationChanged2() {
        super.onOrientationChanged2()
        // Registers this fragment again for key 24 when SubscriptionManager reports that key as
        // subscribed.
        if (SubscriptionManager.hasSubscribed(24)) {
            SubscriptionManager.subscribe(24, this, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // dialogStatus survives onPause and recreation, so a dialog that was open before either is
        // shown again here.
        when (dialogStatus) {
            STATUS_UPDATING -> showUpdateConfirmationDialog()
            STATUS_ERROR -> showErrorDialog(errorMessage)
        }
        // Applies the restored visibility state, which needs the views built in onCreateView.
        refreshPasswordVisibility()
    }

    override fun onResumeFromBackground() {
        super.onResumeFromBackground()
        // Shows progress again when SubscriptionManager reports this fragment as subscribed to key
        // 24.
        if (SubscriptionManager.hasSubscribed(24, this)) {
            showProgressWithoutTarget(
                    resources.getString(R.string.updating_password))
        }
    }

    override fun onPause() {
        // Hides the keyboard, progress and dialogs before pausing. activity!! expects the fragment
        // to be attached.
        val inputManager = activity!!
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(passwordEditText?.windowToken, 0)
        dismissProgressDialog()
        // dialogStatus is left as is, so onResume can reopen the dialog later.
        BaseFragment.hideDialogs(updateDialog, errorDialog)
        super.onPause()
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        Logger2.debug("PasswordNewFragment", "beforeTextChanged")
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val strNew = s.toString()
        val length = strNew.length
        // Characters in this first set are not allowed in the password.
        if (length > 0) {
            val specialChars = charArrayOf(
                '(',
                ')',
                '<',
                '>',
                ';',
                ':',
                '"',
                '\'',
                '{',
                '}',
                '[',
                ']',
                '/',
                '|',
                ',',
                '~',
                '`',
                ' ',
                '\\'
            )

            val containsSpecialChar = strNew.any { it in specialChars }
            if (containsSpecialChar) {
                // Only the last character is removed: typing "ab(" leaves "ab". Deleting from the
                // Editable inside afterTextChanged calls this method again with the shorter text,
                // which then runs the checks once more.
                s.delete(length - 1, length)
            }
        }
        // Rules are evaluated only while the view exists, because the button lookup below needs
        // it.
        val rootView = this.view
        if (rootView != null) {
            // Reads the field after any deletion above. Rules 1 to 4 are tested on this text with
            // leading and trailing characters up to the space character trimmed off.
            val strNewPassword = passwordEditText!!.text.toString()
            //rule-1
            PasswordRule.CHAR_COUNT_MIN_8.setConditionIsSatisfied(Pattern.compile("^.{8,}$").matcher(strNewPassword.trim { it <= ' ' }).matches())
            //rule-2
            PasswordRule.CHAR_UPPERCASE_MINI_1.setConditionIsSatisfied(Pattern.compile("^(?=.*[A-Z]).+$").matcher(strNewPassword.trim { it <= ' ' }).matches())
            //rule-3
            PasswordRule.CHAR_LOWERCASE_MINI_1.setConditionIsSatisfied(Pattern.compile("^(?=.*[a-z]).+$").matcher(strNewPassword.trim { it <= ' ' }).matches())
            //rule-4
            PasswordRule.NUMBER_MINI_1.setConditionIsSatisfied(Pattern.compile("^(?=.*\\d).+$").matcher(strNewPassword.trim { it <= ' ' }).matches())

            // The text must contain at least one of these characters to satisfy SPECIAL_CHAR_1.
            // Unlike rules 1 to 4, this check uses the untrimmed text.
            val specialChars = charArrayOf(
                '?',
                '!',
                '@',
                '#',
                '$',
                '%',
                '^',
                '*',
                '-',
                '_',
                '=',
                '+',
                '.'
            )
            //rule- 5
            val containsSpecialChar = strNewPassword.any { it in specialChars }
            PasswordRule.SPECIAL_CHAR_1.setConditionIsSatisfied(containsSpecialChar)

            // Redraws the condition list after the rule states change.
            conditionAdapter!!.notifyDataSetChanged()

            // "Passw0rd!" passes all five rules: nine characters, P uppercase, lowercase letters,
            // 0 a digit and ! from the set. "Passw0rd" fails only rule 5, so the button stays
            // disabled.
            val isNewPasswordValid = PasswordRule.CHAR_COUNT_MIN_8.isSatisfied() &&
                    PasswordRule.CHAR_UPPERCASE_MINI_1.isSatisfied() &&
                    PasswordRule.CHAR_LOWERCASE_MINI_1.isSatisfied() &&
                    PasswordRule.NUMBER_MINI_1.isSatisfied() &&
                    PasswordRule.SPECIAL_CHAR_1.isSatisfied()

            val changePasswordBtn: View? = rootView.findViewById(R.id.change_password)

            if (isNewPasswordValid) {
                changePasswordBtn!!.isEnabled=true
                // The Enter key listener is attached only once the password passes every rule.
                passwordEditText!!.setOnKeyListener(EnterKeyListener(this))
            }
            else {
                changePasswordBtn!!.isEnabled=false
            }
        }
    }

    /**
     * Progress is shown only for key 24. Any other key is only logged.
     */
    override fun onSubscribed(apiKey: Int) {
        if (apiKey == 24) {
            showProgressWithoutTarget(
                    resources.getString(R.string.updating_password))
        } else {
            Logger2.debug("PasswordNewFragment", "No Action taken")
        }
    }

    /**
     * Failures are ignored while getIsVisible() is false. For key 24, the error dialog appears
     * only when resultData is non-null and an activity exists. Progress is dismissed for every
     * key.
     */
    override fun onApiFailed(apiKey: Int, exception: ApiFailedException) {
        if (getIsVisible()) {
            if (apiKey == 24) {
                val message = exception.resultData
                if (message != null && activity != null) {
                    showErrorDialog(message)
                    Logger2.error("PasswordNewFragment", getString(R.string.msg_update_failed_please))
                }
            } else {
                Logger2.debug("PasswordNewFragment", "No Action Taken")
            }
            dismissProgressDialog()
        }
    }

    override fun onCompleted(response: BaseResponseModel) {
        // Results that arrive while getIsVisible() is false are dropped, progress included.
        if (getIsVisible()) {
            dismissProgressDialog()
            if (response.apiKey == 24) {
                AppHelper.tagEventSingle(
                        context,
                        "User Profile Update",
                        "Details",
                        "Password"
                )
                // The new password is read from the field, not from the request that was sent.
                val password = passwordEditText!!.text.toString()
                val activity = activity
                // Replace the locally stored password when credentials are kept on the device
                Logger2.info("z", "Enter updateCredentialsToPreferences")
                if (activity != null) {
                    Logger2.info("z", "activity not null ")
                    // Stored credentials are replaced only when saving is enabled, a stored entry
                    // exists, and the new password is non-empty and differs from the stored one.
                    if (PreferenceUtils.isSaveCredentialsEnabled(activity)) {
                        KeystoreCrypto(activity)
                        val credentials = AppUtils.getUserCredentials(activity)
                        PreferenceUtils.ensureInitialized(activity)
                        if (credentials != null && credentials.password != password && password.isNotEmpty()) {
                            AppUtils.saveUserCredentials(activity, UserCredentials(null, password), true)
                        }
                    }
                }

                // Clears the forced-reset flag on the shared user info.
                CommonCache.getInstance().userInfo.setForceResetPassword(false)
                // Back handling is dispatched two times in a row.
                requireActivity().onBackPressedDispatcher.onBackPressed()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                Logger2.debug("PasswordNewFragment", "No Action Taken")
            }
        }
    }

    fun showUpdateConfirmationDialog() {
        var createDialog = false
        // A new dialog is built when none exists or isAdded is false; otherwise the current one is
        // kept and dialogStatus is left unchanged.
        if (updateDialog == null) {
            createDialog = true
        } else if (!updateDialog!!.isAdded) {
            createDialog = true
        }
        if (createDialog) {
            updateDialog = ConfirmationDialogFragment()
            updateDialog!!.setContent(
                    getString(R.string.update_password),
                    getString(R.string.msg_are_you_sure_update),
                    getString(R.string.cancel_caps),
                    getString(R.string.ok),
                    object : ConfirmationDialogFragment.OkCancelListener {

                        override fun onCancelled(dialog: DialogInterface) {
                            dialog.dismiss()
                            // Clearing the status stops onResume from reopening this dialog.
                            dialogStatus = STATUS_NONE
                        }

                        override fun onConfirmed(dialog: DialogInterface) {
                            dialog.dismiss()
                            dialogStatus = STATUS_NONE
                            // This local shadows the field. The request pairs the old password
                            // from the arguments or saved state with the current field text.
                            val oldPassword = oldPassword
                            val newPassword =
                                passwordEditText!!.text.toString()
                            val request = ChangePasswordRequest(
                                    oldPassword, newPassword
                            )
                            // This fragment is passed as the receiver of the request's callbacks.
                            SubscriptionManager.makeRequest(
                                    request, ApiRequestDispatcher.getInstance(), this@PasswordNewFragment)
                        }

                        // The listener's Parcelable members: writeToParcel writes nothing and
                        // describeContents returns 0.
                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            Logger2.debug("PasswordNewFragment", "writeToParcel")
                        }

                        override fun describeContents(): Int {
                            return 0
                        }
                    }
            )
            // Without an activity, nothing is shown, but dialogStatus is still set below.
            val activity: FragmentActivity? = activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                if (fragmentManager != null) {
                    updateDialog!!.show(fragmentManager, "user_profile_update_dialog")
                }
            }
            // Set even when no activity is available, so the next pass through onResume tries to show
            // the dialog again.
            dialogStatus = STATUS_UPDATING
        }
    }

    /**
     * Uses the same build-or-keep rule as showUpdateConfirmationDialog. When an error dialog is
     * already added, msg is ignored and errorMessage keeps its earlier value.
     */
    fun showErrorDialog(msg: String?) {
        var createDialog = false
        if (errorDialog == null) {
            createDialog = true
        } else if (!errorDialog!!.isAdded) {
            createDialog = true
        }
        if (createDialog) {
            errorDialog = ConfirmationDialogFragment()
            errorDialog!!.setContent(
                    null, msg, null, getString(R.string.ok),
                    object : ConfirmationDialogFragment.OkCancelListener {
                        // Either button clears the status, so onResume does not reopen the error
                        // dialog.
                        override fun onCancelled(dialog: DialogInterface) {
                            dialogStatus = STATUS_NONE
                            dialog.dismiss()
                        }

                        override fun onConfirmed(dialog: DialogInterface) {
                            dialog.dismiss()
                            dialogStatus = STATUS_NONE
                        }

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            Logger2.debug("PasswordNewFragment", "writeToParcel")
                        }

                        override fun describeContents(): Int {
                            return 0
                        }
                    }
            )
            val activity: FragmentActivity? = activity
            if (activity != null) {
                errorDialog?.show(activity.supportFragmentManager, "error_dialog")
            }
            // Kept with dialogStatus so onSaveInstanceState can save it and onResume can rebuild the same error dialog
            // after recreation.
            errorMessage = msg
            dialogStatus = STATUS_ERROR
        }
    }

}
