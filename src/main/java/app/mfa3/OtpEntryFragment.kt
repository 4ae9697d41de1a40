/*
 * Lets the user enter a one-time code split over six fields and shows the result of validating it
 * in a confirmation dialog. The fragment subscribes to the repository's validateOtpResult from
 * construction until onDestroy. Each result is mapped to a success flag, a title and a message,
 * which showConfirmationOrFailureDialog turns into a dialog. onCreate reads the emailData
 * argument, and onCreateView inflates the form and fills in the sent-to text from it. onResume
 * links the fields in a chain: a text watcher moves focus forward, and a key listener moves it
 * back on backspace.
 */
package app.mfa3

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.BaseFormBinding
import app.home2.ResultObserver
import app.mfa.MfaRepository
import app.mfa2.PairResponseModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.mfa.data.model.response.EmailData
import com.caldeto.tc2.mfa.view.EnableMfaConfirmationListener
import com.northstar.connect.R

class OtpEntryFragment : BaseFragment() {
    /**
     * Null until onCreateView runs; onResume returns early while it is still null.
     */
    var binding: BaseFormBinding? = null
    /**
     * Read from the emailData argument in onCreate. Its emailAddress fills the message in
     * onCreateView, and a missing entry leaves it null.
     */
    var emailData: EmailData? = null

    // observeForever is not bound to this fragment's lifecycle, so onDestroy removes this observer.
    // When the fragment is detached, activity is null and every message below is null.
    private val otpObserver = ResultObserver { result: Result<*>? ->
            var isSuccess = false
            var failureMsg: String? = null
            var successMsg: String? = null
            if (result is Result.Success<*>) {
                val payload = result.data as PairResponseModel
                // Checked first: secondId 3 together with firstId -7647 is reported as a failure
                // with its own message.
                if (payload.secondId != null && 3 == payload.secondId && payload.firstId != null && -7647 == payload.firstId) {
                    failureMsg = activity?.getString(R.string.invalid_code)
                    isSuccess = false
                    successMsg = activity?.getString(R.string.msg_this_was_your)
                } else if (payload.firstId == null || -7643 != payload.firstId) {
                    failureMsg = activity?.getString(R.string.success)
                    isSuccess = true
                    successMsg = activity?.getString(R.string.msg_one_time_password_setup)
                    // The settings cached when the MFA screen opened no longer hold: its next
                    // opening asks the server again (MfaActivity reads them only while unset).
                    MfaRepository.mfaSettings = null
                } else {
                    failureMsg = activity?.getString(R.string.invalid_code)
                    isSuccess = false
                    successMsg = activity?.getString(R.string.please_try_again)
                }
            } else {
                // Any non-Success result, null included, is reported as an invalid code with a
                // retry message.
                failureMsg = activity?.getString(R.string.invalid_code)
                isSuccess = false
                successMsg = activity?.getString(R.string.please_try_again)
            }
            // failureMsg becomes the dialog title and successMsg its message, whatever the
            // outcome, so on success the title is the success string.
            showConfirmationOrFailureDialog(
                this@OtpEntryFragment, isSuccess, failureMsg,
                successMsg
            )
        }

    init {
        // The subscription starts in the constructor, before any view exists. It requires the
        // repository instance and its result holder to be non-null at that moment, or construction
        // throws.
        MfaRepository.instance!!.validateOtpResult!!.observeForever(otpObserver)
    }

    override fun onDestroy() {
        // The ?. chain lets teardown continue even when the repository or its result holder is
        // gone by then.
        MfaRepository.instance?.validateOtpResult?.removeObserver(otpObserver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (binding == null) {
            return
        }
        // Forward chain: each watcher gets its field and the next one, in the order name, email,
        // phone, address, city, zip. Zip has no successor.
        if (binding!!.nameInput != null) {
            binding!!.nameInput!!.addTextChangedListener(OtpTextWatcher(binding!!.nameInput, binding!!.emailInput))
        }
        if (binding!!.emailInput != null) {
            binding!!.emailInput!!.addTextChangedListener(OtpTextWatcher(binding!!.emailInput, binding!!.phoneInput))
        }
        if (binding!!.phoneInput != null) {
            binding!!.phoneInput!!.addTextChangedListener(OtpTextWatcher(binding!!.phoneInput, binding!!.addressInput))
        }
        if (binding!!.addressInput != null) {
            binding!!.addressInput!!.addTextChangedListener(OtpTextWatcher(binding!!.addressInput, binding!!.cityInput))
        }
        if (binding!!.cityInput != null) {
            binding!!.cityInput!!.addTextChangedListener(OtpTextWatcher(binding!!.cityInput, binding!!.zipInput))
        }
        if (binding!!.zipInput != null) {
            binding!!.zipInput!!.addTextChangedListener(OtpTextWatcher(binding!!.zipInput, null))
        }
        // Backward chain: each key listener gets its field and the one before it, so backspace on
        // an empty email field clears and focuses name. Name gets no predecessor.
        if (binding!!.nameInput != null) {
            binding!!.nameInput!!.setOnKeyListener(BackspaceKeyListener(binding!!.nameInput, null))
        }
        if (binding!!.emailInput != null) {
            binding!!.emailInput!!.setOnKeyListener(BackspaceKeyListener(binding!!.emailInput, binding!!.nameInput))
        }
        if (binding!!.phoneInput != null) {
            binding!!.phoneInput!!.setOnKeyListener(BackspaceKeyListener(binding!!.phoneInput, binding!!.emailInput))
        }
        if (binding!!.addressInput != null) {
            binding!!.addressInput!!.setOnKeyListener(BackspaceKeyListener(binding!!.addressInput, binding!!.phoneInput))
        }
        if (binding!!.cityInput != null) {
            binding!!.cityInput!!.setOnKeyListener(BackspaceKeyListener(binding!!.cityInput, binding!!.addressInput))
        }
        if (binding!!.zipInput != null) {
            binding!!.zipInput!!.setOnKeyListener(BackspaceKeyListener(binding!!.zipInput, binding!!.cityInput))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emailData = requireArguments().getParcelable("emailData")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is built directly from the inflated fragment_enable_mfa layout, and the
        // fragment itself is set as formViewModel so the layout can reach it.
        binding = app.databinding.OtpBindingImpl(null, inflater.inflate(R.layout.fragment_enable_mfa, container, false))
        if (binding != null) {
            binding!!.formViewModel = this
        }
        if (binding?.errorText != null) {
            // The message format is filled with emailData's address, or with null if emailData is
            // absent.
            val titleText = String.format(
                getString(R.string.msg_a_code_was_sent_to_the),
                emailData?.emailAddress
            )
            binding!!.errorText!!.text = titleText
        }
        return if (binding != null) {
            binding!!.root
        } else {
            null
        }
    }

    // Moves focus to the next field once a digit is entered; the last field hides the keyboard.
    class OtpTextWatcher(
        private val currentView: View?,
        private val nextView: View?,
    ) : TextWatcher {
        override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
        }

        override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
        }

        /**
         * Focus moves only when the field holds exactly one character. Pasting two characters or
         * clearing the field leaves focus where it is.
         */
        override fun afterTextChanged(editable: Editable) {
            val text: String = editable.toString()
            when (currentView?.id) {
                R.id.et_otp1 -> if (text.length == 1 && nextView != null) {
                    nextView.requestFocus()
                }
                R.id.et_otp2 -> if (text.length == 1 && nextView != null) {
                    nextView.requestFocus()
                }
                R.id.et_otp3 -> if (text.length == 1 && nextView != null) {
                    nextView.requestFocus()
                }
                R.id.et_otp4 -> if (text.length == 1 && nextView != null) {
                    nextView.requestFocus()
                }
                R.id.et_otp5 -> if (text.length == 1 && nextView != null) {
                    nextView.requestFocus()
                }
                // The sixth field has no successor, so a single character there hides the keyboard
                // instead.
                R.id.et_otp6 -> if (text.length == 1) {
                    UIUtils.hideKeyboard(currentView!!.context, currentView)
                }
                else -> {}
            }
        }
    }

    // Backspace on an empty field (other than the first) clears the preceding field and focuses it.
    class BackspaceKeyListener(private val currentField: EditText?, private val nextField: EditText?) : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Only the key-down half of a delete press is handled, and never on the et_otp1
                // field, which has nothing before it.
                if (keyCode == KeyEvent.KEYCODE_DEL && !(currentField != null && currentField.id == R.id.et_otp1)) {
                    // Returning true consumes the delete, so the empty field doesn't also process
                    // it. A non-empty field returns false and deletes its own character as usual.
                    if (currentField?.text?.isEmpty() == true) {
                        nextField?.setText(null)
                        nextField?.requestFocus()
                        return true
                    }
                }
            }
            return false
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0

        @JvmStatic
        fun showConfirmationOrFailureDialog(
            fragment: OtpEntryFragment,
            isSuccessDialog: Boolean,
            dialogTitle: String?,
            dialogMessage: String?,
        ) {
            // The listener receives the success flag and the fragment, so the dialog's button can
            // act on the outcome. The dialog is shown only while the fragment has an activity;
            // otherwise it is built and dropped.
            val confirmationAlertDialog = ConfirmationDialogFragment()
            confirmationAlertDialog.setContent(
                dialogTitle, dialogMessage, null, fragment.activity?.getString(R.string.ok),
                EnableMfaConfirmationListener(isSuccessDialog, fragment)
            )
            if (fragment.activity != null) {
                confirmationAlertDialog.show(fragment.activity!!.supportFragmentManager, "confirmation_dialog")
            }
        }
    }
}
