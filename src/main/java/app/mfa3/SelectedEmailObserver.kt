/*
 * Opens the OTP entry screen once an OTP has been generated for the chosen email, acting only
 * while the fragment's view is resumed. On success it takes the entry flagged selected in the
 * fragment's emailList, writes it into the activity's bundle under "emailData" and shows either
 * the fragment already tagged "a" or a new OtpEntryFragment. Error results only hide the progress
 * bar.
 */
package app.mfa3

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.mfa.data.model.response.EmailData
import com.caldeto.tc2.mfa.view.MfaActivity
import com.northstar.connect.R

class SelectedEmailObserver(private val fragment: SetupMfaFragment) : Function1<Result<EmailData>, Unit> {

    override operator fun invoke(selectedEmailResult: Result<EmailData>) {
        // A result that arrives in any other state is ignored entirely, progress bar included.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            BaseFragment.setViewVisibility(fragment.getProgressBar(), View.GONE)
            if (selectedEmailResult is Result.Success) {
                val activity = fragment.activity as MfaActivity
                // An entry in emailList must be flagged selected here; it is then fetched again by
                // index, which returns the first equal element.
                val selectedEmail: EmailData? = fragment.emailList.find { it.selected }
                val emailData = fragment.emailList[fragment.emailList.indexOf(selectedEmail)]
                val fragmentManager = activity.supportFragmentManager
                // Reuse the OTP entry screen if it is already attached
                val existingFragment = fragmentManager.findFragmentByTag("a")
                val otpEntryFragment: Fragment = if (existingFragment == null) {
                    OtpEntryFragment()
                } else {
                    activity.reuseFragment(existingFragment)
                }
                // The activity's own bundle becomes the fragment's arguments, so the "emailData"
                // key is written into that shared object.
                val bundle = activity.bundle
                bundle.putParcelable("emailData", emailData)
                otpEntryFragment.arguments = bundle
                activity.showFragment(
                    otpEntryFragment,
                    fragmentManager,
                    activity.getString(R.string.enable_otps),
                    "a"
                )
            }
        }
    }
}
