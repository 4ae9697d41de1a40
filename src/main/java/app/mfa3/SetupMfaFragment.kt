/*
 * Screen where the user turns one-time passwords on or off and picks the email address that
 * receives them. onCreateView binds the views, restores the switch from CommonCache and subscribes
 * three observer classes to MfaRepository results. Settings set the switch and the saved address,
 * the email list fills emailList, and OTP generation opens the entry screen. Those observers and
 * EmailListAdapter read and write this fragment's public fields directly, so the views must be
 * bound before any result arrives. Tapping a different address asks for confirmation through
 * ChangeEmailConfirmationListener.
 */
package app.mfa3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.automation.ValueDispatcher
import app.email.EmailListAdapter
import app.mfa.MfaRepository
import app.session.CommonCache
import com.caldeto.tc2.automation.common.view.ObserverDispatcher
import com.caldeto.tc2.automation.common.view.ObserverForwarder
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.mfa.data.model.response.EmailData
import com.caldeto.tc2.mfa.view.ChangeEmailConfirmationListener
import com.caldeto.tc2.mfa.view.MfaActivity
import com.northstar.connect.R

class SetupMfaFragment : BaseFragment(), EmailListAdapter.EmailClickListener {

    lateinit var emailListContainer: View
    lateinit var emailListRecyclerView: RecyclerView

    lateinit var mProgressBar: ProgressBar
    lateinit var switchEnableOtps: SwitchCompat

    /**
     * An empty value means no saved address, and EmailListObserver then flags no entry.
     */
    var selectedEmail: String = ""

    /**
     * The adapters built here and in EmailListObserver share this one list, which is refilled in
     * place and never replaced.
     */
    val emailList: ArrayList<EmailData> = arrayListOf()

    var emailListAdapter: EmailListAdapter? = null

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    /**
     * Acts only when CommonCache is dirty. Checked builds a new adapter and shows the list,
     * unchecked hides it and clears selectedEmail, and in both cases the cache state is then set
     * to false. When the cache is not dirty, it only sets the state to true and leaves the views
     * untouched.
     */
    val otpToggleListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

            if (CommonCache.getInstance().isDirty) {
                if (isChecked) {
                    emailListAdapter = EmailListAdapter(emailList, this@SetupMfaFragment)
                    emailListRecyclerView.adapter = emailListAdapter
                    setViewVisibility(emailListContainer, View.VISIBLE)
                } else {
                    setViewVisibility(emailListContainer, View.GONE)
                    selectedEmail = ""
                }

                CommonCache.getInstance().setState(false)
            } else {
                CommonCache.getInstance().setState(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_setup_mfa, container, false)

        emailListContainer = view.findViewById(R.id.container_email_list)
        switchEnableOtps = view.findViewById(R.id.toggle_enable_otps)
        emailListRecyclerView = view.findViewById(R.id.recycler_view_email_list)
        mProgressBar = view.findViewById(R.id.progressBar)

        setViewVisibility(mProgressBar, View.VISIBLE)
        setViewVisibility(emailListContainer, View.GONE)

        (activity as MfaActivity).mToolbar.title = getString(R.string.msg_one_time_password)

        if (activity != null) {
            emailListRecyclerView.layoutManager = LinearLayoutManager(context)
            emailListRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        // The switch is restored before the listener is attached, so this assignment does not run
        // otpToggleListener.
        switchEnableOtps.isChecked = CommonCache.getInstance().state
        switchEnableOtps.setOnCheckedChangeListener(otpToggleListener)

        // Observers
        MfaRepository.settingsResult.observe(
            viewLifecycleOwner,
            ObserverDispatcher(
                6,
                OtpStateObserver(this)
            )
        )
        MfaRepository.emailListResult.observe(
            viewLifecycleOwner,
            ObserverForwarder(
                4,
                EmailListObserver(this)
            )
        )
        // The cast lets SelectedEmailObserver be passed as a function of Any?; the values it
        // receives are expected to be Result<EmailData>.
        MfaRepository.generateOtpResult.observe(
            viewLifecycleOwner,
            ValueDispatcher(
                3, SelectedEmailObserver(this) as (Any?) -> Unit
            )
        )

        return view
    }

    /**
     * Removes the observers that these results hold with the hosting activity as owner, and is
     * skipped when the fragment is no longer attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            MfaRepository.settingsResult.removeObservers(it)
            MfaRepository.generateOtpResult.removeObservers(it)
            MfaRepository.emailListResult.removeObservers(it)
        }
    }

    /**
     * The observer classes read the progress bar and the switch through these getters.
     */
    fun getProgressBar(): ProgressBar {
        return mProgressBar
    }

    fun getEnableOtpsSwitch(): SwitchCompat {
        return switchEnableOtps
    }

    /** The progress bar, as the MFA listeners name it. */
    val progressBar: ProgressBar
        /**
         * The JVM name keeps this getter from clashing with getProgressBar(); both return the same
         * view.
         */
        @JvmName("progressBarView") get() = mProgressBar

    /** The OTP switch, as the MFA listeners name it. */
    val enableOtpsSwitch: SwitchCompat
        /**
         * The JVM name keeps this getter from clashing with getEnableOtpsSwitch(); both return the
         * same view.
         */
        @JvmName("enableOtpsSwitchView") get() = switchEnableOtps

    /**
     * Compares the tapped position with the index of the flagged entry. For example, with the
     * entry at 1 selected, tapping 1 does nothing and tapping 2 opens the dialog. With no entry
     * flagged, indexOf gives -1, so any tap opens it. The dialog cannot be dismissed by back or
     * outside taps.
     */
    override fun onEmailClick(clickedEmailNumber: Int) {
        val selectedEmail: EmailData? = emailList.find { it.selected }
        if (clickedEmailNumber != emailList.indexOf(selectedEmail)) {
            val dialog = ConfirmationDialogFragment().apply {
                isCancelable = false
                setContent(
                    this@SetupMfaFragment.getString(R.string.change_email),
                    this@SetupMfaFragment.getString(R.string.msg_this_will_change),
                    this@SetupMfaFragment.getString(R.string.cancel),
                    this@SetupMfaFragment.getString(R.string.ok),
                    ChangeEmailConfirmationListener(
                        this@SetupMfaFragment,
                        clickedEmailNumber
                    )
                )
            }
            // With no attached activity, the dialog is never shown.
            activity?.supportFragmentManager?.let { dialog.show(it, "confirmation_dialog") }
        }
    }
}
