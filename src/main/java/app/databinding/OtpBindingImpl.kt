/*
 * Binds a six-field OTP entry form to an OtpEntryFragment and turns three clicks into actions:
 * resending a code, closing the screen and validating the entered code. No view shows view-model
 * data, so executeBindings only attaches the three listeners on a full rebind. setFormViewModel
 * just stores the fragment, and each click reads it at that moment. The listener indices decide
 * the branch in onItemClick, so the indices built in init and the cases there must stay in step.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.mfa.view.MfaActivity
import logging.Logger
import app.mfa3.OtpEntryFragment
import app.mfa.MfaRepository
import app.mfa.MfaServiceHolder
import app.mfa.ValidateOtpCallback
import app.mfa2.AttemptsResponse
import app.auth3.enqueue
import app.otp.GenerateOtpRequest
import app.otp.ValidateOtpRequest
import app.view2.IndexClickListener
import com.northstar.connect.R

import retrofit2.Call

class OtpBindingImpl private constructor(
    d: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : BaseFormBinding(
    d,
    view,
    os[2] as TCTextView,
    os[6] as AppCompatEditText,
    os[7] as AppCompatEditText,
    os[8] as AppCompatEditText,
    os[9] as AppCompatEditText,
    os[10] as AppCompatEditText,
    os[11] as AppCompatEditText,
    os[5] as LinearLayout,
    os[4] as TCTextView,
    os[1] as TCTextView,
    os[0] as RelativeLayout
), IndexClickListener.IndexClickCallback {
    // 0x1: formViewModel changed, 0x2: full rebind
    private var mDirtyFlags: Long = -1
    /**
     * Bit 0x1 is never tested in executeBindings, so the rebind requested here changes no view;
     * the new fragment is used at the next click.
     */
    override fun setFormViewModel(_viewModel: OtpEntryFragment?) {
        mFormViewModel = _viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Every branch does nothing while no fragment is set.
     */
    override fun onItemClick(which: Int) {
        when (which) {
            1 -> {
                // Resend asks the repository for a new code for the fragment's email id, which is
                // null when emailData is null.
                val viewModel2 = mFormViewModel
                if (viewModel2 != null) {
                    val generateOtpRequest =
                        GenerateOtpRequest(viewModel2.emailData?.emailId)
                    MfaRepository.generateOtp(generateOtpRequest)
                }
            }
            // Close assumes the fragment's activity is an MfaActivity; any other host makes the
            // cast throw.
            2 -> if (mFormViewModel != null) {
                (mFormViewModel!!.activity as MfaActivity).navigateBackOrFinish()
            }
            3 -> {
                val viewModel3 = mFormViewModel
                if (viewModel3 != null) {
                    // the OTP is the six digit fields joined in order
                    val value = StringBuilder()
                        .append(viewModel3.binding?.nameInput?.text)
                        .append(viewModel3.binding?.emailInput?.text)
                        .append(viewModel3.binding?.phoneInput?.text)
                        .append(viewModel3.binding?.addressInput?.text)
                        .append(viewModel3.binding?.cityInput?.text)
                        .append(viewModel3.binding?.zipInput?.text)
                    // Validation runs only when none of the six fields reads as empty text. For
                    // example, five filled fields and one blank field send nothing.
                    if (!("" == viewModel3.binding?.nameInput?.text?.toString() ||
                            "" == viewModel3.binding?.emailInput?.text?.toString() ||
                                "" == viewModel3.binding?.phoneInput?.text?.toString() ||
                                    "" == viewModel3.binding?.addressInput?.text?.toString() ||
                                        "" == viewModel3.binding?.cityInput?.text?.toString() ||
                                            "" == viewModel3.binding?.zipInput?.text?.toString())) {
                        val validateOtpRequest = ValidateOtpRequest(value.toString())
                        Logger.log(
                            "d",
                            "enter validate OTP"
                        )
                        // No request is made if the holder has no rest manager. Otherwise the call
                        // is enqueued asynchronously, and its result goes to a ValidateOtpCallback
                        // built with the request's retry count.
                        val mfaRestManager = MfaServiceHolder.mfaRestManager
                        var call: Call<AttemptsResponse>? = null
                        if (mfaRestManager != null) {
                            call = mfaRestManager.validateOtp(validateOtpRequest.otp)
                        }
                        if (call != null) {
                            call.enqueue(
                                ValidateOtpCallback(
                                    validateOtpRequest.getmNumberOfRetries(),
                                    IntArray(0)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only bit 0x2 leads to work: the title text then closes, the verify button validates and the
     * hint text resends.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x2L != 0L) {
            titleText.setOnClickListener(mCloseListener)
            verifyButton.setOnClickListener(mVerifyListener)
            hintText.setOnClickListener(mResendListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    /**
     * Sets bit 0x2, replacing any pending bits, and schedules the pass that attaches the
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    /**
     * No LiveData or observable field is registered, so no field change ever triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    // listeners
    private val mVerifyListener: IndexClickListener

    // views
    private val verifyButton: AppCompatButton
    private val mResendListener: IndexClickListener
    private val mCloseListener: IndexClickListener

    companion object {
        /**
         * Maps layout ids of views without binding expressions to slots 4 to 11 of the 12-entry
         * array from mapBindings. Slots 6 to 11 become the six edit texts, passed to the
         * superclass in that order.
         */
        private val viewIdMap = SparseIntArray().apply {
            this.put(R.id.otp_message, 4)
            this.put(R.id.otp_input_layout, 5)
            this.put(R.id.et_otp1, 6)
            this.put(R.id.et_otp2, 7)
            this.put(R.id.et_otp3, 8)
            this.put(R.id.et_otp4, 9)
            this.put(R.id.et_otp5, 10)
            this.put(R.id.et_otp6, 11)
        }
    }

    /**
     * Clears inflation tags on the bound views, stores the binding on the root, creates the
     * listeners and schedules the first full bind. verifyButton comes from slot 3 and must be set
     * before its tag is cleared.
     */
    init {
        titleText.tag = null
        verifyButton = os[3] as AppCompatButton
        verifyButton.tag = null
        hintText.tag = null
        formLayout.tag = null
        view.setTag(R.id.dataBinding, this)
        // Index 3 verifies, 1 resends and 2 closes, matching the cases in onItemClick.
        mVerifyListener = IndexClickListener(this, 3)
        mResendListener = IndexClickListener(this, 1)
        mCloseListener = IndexClickListener(this, 2)
        invalidateAll()
    }

    /**
     * mapBindings returns the view slot array that the private constructor reads by fixed index.
     */
    constructor(
        d: DataBindingComponent?,
        view: View
    ) : this(
        d,
        view,
        ViewDataBinding.mapBindings(d, view, 12, null, viewIdMap)
    )
}
