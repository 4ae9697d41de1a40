/*
 * Hosts the MFA screens. onCreate sets up the toolbar and loads the MFA settings, fetching them
 * over the network when the repository has none cached and otherwise posting the cached value to
 * settingsResult. It then requests the email list and shows SetupMfaFragment under the tag "f".
 * Both Back and the toolbar Up button go through navigateBackOrFinish. arguments is a bundle
 * shared with the MFA screens through the bundle property.
 */
package com.caldeto.tc2.mfa.view

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import logging.Logger2
import app.mfa.MfaRepository
import app.mfa.MfaServiceHolder
import app.mfa.MfaSettingsCallback
import app.mfa2.EmailSettingsResponse
import app.auth3.enqueue
import app.mfa3.SetupMfaFragment
import app.otp.AccountRequest
import app.otp.PingRequest
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.view.BaseActivity
import com.northstar.connect.R
import retrofit2.Call

class MfaActivity : BaseActivity() {

    /**
     * It is set in onCreate, and showFragment reads it, so calling showFragment before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mToolbar: Toolbar
    val arguments = Bundle()

    override fun onBackPressedAction() {
        navigateBackOrFinish()
    }

    /**
     * Copies the fragment's saved state into a fresh instance of the same class and removes the
     * old one, and the caller must add the returned instance itself.
     */
    fun recreateFragment(fragment: Fragment): Fragment {
        val fragmentManager = supportFragmentManager
        try {
            val savedStated = fragmentManager.saveFragmentInstanceState(fragment)
            val newInstance =
                fragment.javaClass.newInstance()
            newInstance.setInitialSavedState(savedStated)
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
            return newInstance
        } catch (e: Exception) {
            throw RuntimeException(
                "Cannot re-instantiate fragment ${fragment.javaClass.name}", e
            )
        }
    }

    fun navigateBackOrFinish() {
        // When supportFragmentManager.G() exceeds 1 this goes back a step. Otherwise the activity finishes with
        // RESULT_OK.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.debug("MfaActivity", "Fragment create")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mfa)
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        mToolbar.setNavigationIcon(R.drawable.leftarrow)
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        val model: BaseRequestModel = PingRequest()
        val mnfaserv = MfaRepository.mfaSettings
        var call: Call<EmailSettingsResponse>? = null
        // With no cached settings a network call is made, and if no rest manager exists nothing is
        // requested.
        if (mnfaserv == null) {
            Logger2.debug("d", "enter mfa settings")
            call = MfaServiceHolder.mfaRestManager?.getMFASettings()
            if (call != null) {
                call.enqueue(
                    MfaSettingsCallback(model.getmNumberOfRetries(),*intArrayOf())
                )
            }
        } else {
            MfaRepository.settingsResult.postValue(Result.Success(mnfaserv))
        }

        // The email list is requested on every onCreate, including restores that return early
        // below.
        MfaRepository.getEmailList(AccountRequest())
        val fragmentManager = supportFragmentManager
        // With no fragment a new SetupMfaFragment is created, a restore keeps the existing one,
        // and otherwise the found fragment is rebuilt through recreateFragment.
        var fragment = fragmentManager.findFragmentByTag("f")
        if (fragment == null) {
            fragment = SetupMfaFragment()
        } else if (savedInstanceState != null) {
            // Restored together with its back stack entry; only the title needs setting.
            mToolbar.title = getString(R.string.msg_one_time_password)
            return
        } else {
            fragment = recreateFragment(fragment)
        }

        showFragment(fragment, fragmentManager, getString(R.string.msg_one_time_password), "f")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateBackOrFinish()
        }
        // super is still called after handling Up, so the method returns whatever the base class
        // returns.
        return super.onOptionsItemSelected(item)
    }

    fun showFragment(fragment: Fragment, fragmentManager: FragmentManager, title: String, name: String) {
        mToolbar.title = title
        val transaction = fragmentManager.beginTransaction()
        // name serves as both the back-stack entry name and the fragment tag, which is why
        // onCreate can look the fragment up by "f".
        transaction.addToBackStack(name)
        transaction.replace(R.id.container_otps, fragment, name)
        transaction.commit()
    }

    /** Name used by the MFA observers for [recreateFragment]. */
    fun reuseFragment(fragment: Fragment): Fragment = recreateFragment(fragment)

    /** Name used by the MFA observers for [arguments], the bundle handed to the next screen. */
    val bundle: Bundle
        get() = arguments

}
