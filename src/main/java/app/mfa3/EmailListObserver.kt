/*
 * Applies an email-list result to SetupMfaFragment. On success it flags the entries whose address
 * matches the fragment's selectedEmail, refills the fragment's emailList in place and hides the
 * progress bar. Only if the OTP switch is on does it show the list container with a new adapter.
 * On error it only logs and hides the progress bar.
 */
package app.mfa3

import android.view.View
import app.email.EmailListAdapter
import logging.Logger
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.mfa.data.model.response.EmailListData

class EmailListObserver(private val fragment: SetupMfaFragment) : Function1<Result<EmailListData>, Unit> {

    override operator fun invoke(emailListResult: Result<EmailListData>) {
        if (emailListResult is Result.Success) {
            // Flags are set before the copy below, so the adapter sees them; an empty
            // selectedEmail flags no entry.
            emailListResult.data.emailList?.forEach {
                it.selected = fragment.selectedEmail == it.emailAddress
            }

            // Clearing and refilling keeps the list object that existing adapters hold; a null
            // list leaves it empty.
            fragment.emailList.clear()
            fragment.emailList.addAll(emailListResult.data.emailList.orEmpty())
            Logger.log("f", "Email list is added with email data")

            BaseFragment.setViewVisibility(fragment.getProgressBar(), View.GONE)

            // With the switch off, the list stays hidden; otpToggleListener builds the adapter
            // when the switch is turned on.
            if (fragment.getEnableOtpsSwitch().isChecked) {
                BaseFragment.setViewVisibility(fragment.emailListContainer, View.VISIBLE)
                val adapter =
                    EmailListAdapter(fragment.emailList, fragment)
                fragment.emailListAdapter = adapter
                fragment.emailListRecyclerView.adapter = adapter
            }
        } else if (emailListResult is Result.Error) {
            Logger.log("f", "Email list request failed")
            BaseFragment.setViewVisibility(fragment.getProgressBar(), View.GONE)
        }
    }
}
