/*
 * Hosts the about screen, swapping one of five pages into a single fragment container: the about
 * page, the EULA, a privacy-policy web view, a licence list and a licence detail. showPage is the
 * only place pages are built, and every ActionDispatcher override leads into it. The start page
 * comes from the PrivacyPolicyIntent extra. currentPage drives back handling, licenseName carries
 * a chosen licence into the detail page, and the two dialog flags keep the rating dialogs across
 * pause, resume and recreation.
 */
package com.caldeto.tc2.about

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import logging.Logger2
import app.analytics.AppHelper
import app.session.CommonCache
import com.caldeto.tc2.core.webview.view.WebViewFragment
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.login.view.EulaFragment
import com.caldeto.tc2.settings.view.LicenseDetailFragment
import com.caldeto.tc2.settings.view.LicensesFragment
import com.northstar.connect.R
import action.ActionDispatcher
import rating.AppRatingManager

/**
 * This class is used to show the about activity which includes
 * about fragment, license lists/details, privacy policy, etc
 *
 * @see [BaseActivity]
 *
 * @see [ActionDispatcher]
 */
class AboutActivity : BaseActivity(), ActionDispatcher {

    /**
     * tool bar
     */
    private var toolbar: Toolbar? = null

    /**
     * about fragment
     */
    private var aboutFragment: AboutFragment? = null

    /**
     * the name of the license
     */
    private var licenseName: String? = null

    /**
     * True if app rating dialog is displaying
     */
    private var appRateDialogShown: Boolean = false

    /**
     * True if play store dialog is displaying
     */
    private var playStoreDialogShown: Boolean = false

    /**
     * The same value is used for lookup and for replace, so a web view fragment the fragment
     * manager still holds is reused.
     */
    private val webViewFragmentTag = WebViewFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // Restores the flags written in onSaveInstanceState, so a dialog that was open before
        // recreation is reopened in onResume; on a fresh start both flags stay false.
        if (savedInstanceState != null) {
            appRateDialogShown = savedInstanceState.getBoolean("app_rate_dialog")
            playStoreDialogShown = savedInstanceState.getBoolean("play_store_dialog")
        }
        toolbar = findViewById(R.id.toolbar)
        if (toolbar != null) {
            toolbar?.setNavigationIcon(R.drawable.leftarrow)
            toolbar?.title = getString(R.string.settings)
            setSupportActionBar(toolbar)
        }

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Falls back to page 0 when the extra is missing. This also runs after recreation, where
        // showPage finds the existing fragment by its tag instead of building a new one.
        showPage(intent.getIntExtra("PrivacyPolicyIntent", 0))

        AppHelper.tagEventSingle(this, "Settings", "Settings Module", "About")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The up arrow is handled as a back press, but the call still falls through to the
            // superclass and returns its result.
            item.itemId == android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * this is the log tag
     */
    private val logTag2 = "AboutActivity"
    /**
     * This property holds current page number
     */
    private var currentPage: Int = -1

    /**
     * this method shows the page for the
     * clicked list item position
     *
     * @param clickedResource [Int]
     */

    fun showPage(clickedResource: Int) {
        // Stored before the page is built so onBackPressedAction can choose where back leads; a
        // code outside 0 to 4 is stored but shows nothing and leaves the current fragment in
        // place.
        currentPage = clickedResource
        when (clickedResource) {
            0 -> {
                val fragmentManager = supportFragmentManager
                // This tag matches the one passed to replace below, so a fragment still held by
                // the fragment manager is reused rather than duplicated.
                aboutFragment = fragmentManager.findFragmentByTag("com.caldeto.tc2.about.d") as AboutFragment?
                if (aboutFragment == null) {
                    Logger2.debug(logTag2, "Creating About Fragment")
                    aboutFragment = AboutFragment()

                }
                toolbar?.title = getString(R.string.about)
                aboutFragment?.navigator = this@AboutActivity
                aboutFragment?.let { destFragment ->
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction
                        .replace(R.id.fragment_container, destFragment, "com.caldeto.tc2.about.d")
                    // Unlike the other pages this uses commit, which throws if the activity state
                    // has already been saved.
                    fragmentTransaction.commit()

                }

            }
            1 -> {
                Logger2.debug(logTag2, "setEulaFragment")
                val fragmentManager = supportFragmentManager
                var eulaFragment = fragmentManager.findFragmentByTag("com.caldeto.tc2.login.view.EulaFragment") as EulaFragment?
                if (eulaFragment == null) {
                    Logger2.debug(logTag2, "Creating eula Fragment")
                    eulaFragment = EulaFragment()

                }
                toolbar?.title = getString(R.string.eula)
                // Set on new and reused instances alike before the transaction runs.
                eulaFragment?.isPostLoginEula = true
                eulaFragment?.let { destFragment ->
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction
                        .replace(R.id.fragment_container, destFragment, "com.caldeto.tc2.login.view.EulaFragment")
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }
            2 -> {
                val fragmentManager = supportFragmentManager
                var webViewFragmentObj: Fragment? =
                    fragmentManager.findFragmentByTag(webViewFragmentTag) as WebViewFragment?
                if (webViewFragmentObj == null) {
                    webViewFragmentObj = WebViewFragment()
                }
                // The privacy statement URL of the session details, unchanged.
                val url = CommonCache.getInstance().privacyPolicyUrl
                // The bundle is rebuilt on every visit, so a reused web view still receives the
                // current URL from the shared cache and both flags.
                val bundle = Bundle()
                bundle.putString("URL", url)
                bundle.putBoolean(
                    "partner_authentication",
                    true
                )
                bundle.putBoolean(
                    "from_privacy_policy",
                    true
                )
                webViewFragmentObj.arguments = bundle
                toolbar?.title = getString(R.string.privacy_policy)
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction
                    .replace(R.id.fragment_container, webViewFragmentObj, webViewFragmentTag)
                fragmentTransaction.commitAllowingStateLoss()

            }
            3 -> {
                Logger2.debug(logTag2, "setLicensesFragment")

                val fragmentManager = supportFragmentManager
                var licensesFragment = fragmentManager.findFragmentByTag("com.caldeto.tc2.settings.view.h") as LicensesFragment?
                if (licensesFragment == null) {
                    licensesFragment = LicensesFragment()
                }
                toolbar?.title = getString(R.string.licenses)
                // Set on every call so a reused list also reports through this activity.
                licensesFragment?.actionHandler = this@AboutActivity
                licensesFragment?.let { destFragment ->
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction
                        .replace(
                            R.id.fragment_container,
                            destFragment,
                            "com.caldeto.tc2.settings.view.h"
                        )
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }
            4 -> {
                Logger2.debug(logTag2, "setLicenseDetailFragment")

                val fragmentManager = supportFragmentManager
                var licenseDetailFragment =
                    fragmentManager.findFragmentByTag("com.caldeto.tc2.settings.view.g") as LicenseDetailFragment?
                if (licenseDetailFragment == null) {
                    licenseDetailFragment = LicenseDetailFragment()
                }
                // For example onPageChangedWithData(4, "LibA") titles this page LibA and passes
                // LibA as the licensename argument; if no String was ever passed, both are null.
                toolbar?.title = licenseName
                val bundle: Bundle? = Bundle()
                bundle?.putString("licensename", licenseName)
                licenseDetailFragment?.arguments = bundle
                licenseDetailFragment?.let { destFragment ->
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction
                        .replace(
                            R.id.fragment_container,
                            destFragment,
                            "com.caldeto.tc2.settings.view.g"
                        )
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Method provide implementation for handle setting click actions.
     *
     * @param errorCode page to show
     * @param data license name when it is a [String]
     */
    override fun onPageChangedWithData(errorCode: Int, data: Any?) {
        // Data that is not a String leaves the previous licenseName in place, so a later page 4
        // shows the last licence chosen.
        if (data is String) {
            licenseName = data
        }
        showPage(errorCode)
    }


    /**
     * Navigates to the page for the given code.
     *
     * @param dispatchCode int
     */
    override fun onPageNavigate(dispatchCode: Int) {
        showPage(dispatchCode)
    }


    /**
     * Call back to navigate to different screen.
     *
     * @param dispatchCode [Int]
     */
    override fun onPageChanged(dispatchCode: Int) {
        showPage(dispatchCode)
    }

    /**
     * On Pause
     */
    override fun onPause() {
        super.onPause()
        // aboutFragment is set only by showPage(0) and never cleared, so this does nothing until
        // the about page has been shown once, then applies on every page. Visibility is recorded
        // before both dialogs are dismissed, so onResume can reopen those that were up.
        if (aboutFragment != null) {
            val ratingDialog = AppRatingManager.ratingFragment
            appRateDialogShown = ratingDialog != null && ratingDialog.isAdded
            val playStoreDialog = AppRatingManager.playStoreFragment
            playStoreDialogShown = playStoreDialog != null && playStoreDialog.isAdded
            AppRatingManager.dismissRatingDialog()
            AppRatingManager.dismissPlayStoreDialog()
        }
    }

    /**
     * On Resume
     */
    override fun onResume() {
        super.onResume()
        // The rating dialog is reopened on the about fragment's own fragment manager. The flags
        // are not reset here, so only the next onPause refreshes them.
        if (appRateDialogShown && aboutFragment != null) {
            aboutFragment?.let { AppRatingManager.showRatingDialog(it.parentFragmentManager, it, true) }
        }
        if (playStoreDialogShown && aboutFragment != null) {
            aboutFragment?.onHighRating()
        }
    }

    /**
     * Sets On Save Instance State
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // These flags are read back in onCreate after the activity is recreated.
        outState.putBoolean("app_rate_dialog", appRateDialogShown)
        outState.putBoolean("play_store_dialog", playStoreDialogShown)
        super.onSaveInstanceState(outState)
    }

    /**
     * On Back Pressed action
     */
    override fun onBackPressedAction() {
        Logger2.debug(logTag2, "I am called")
        // Launched straight to a page, back from that page finishes; an extra of 2, for example,
        // opens the privacy policy and back closes the activity. Otherwise back from page 4 goes
        // to the licence list, back from page 0 finishes, and any other page returns to page 0.
        // With no extra, -1 never matches, so the when decides.
        val privacyPolicyIntent = intent.getIntExtra("PrivacyPolicyIntent", -1)
        if (privacyPolicyIntent == currentPage) {
            finish()
        } else {
            when (currentPage) {
                0 -> finish()
                4 -> {
                    showPage(3)
                }
                else -> {
                    currentPage = 0
                    showPage(0)
                }
            }
        }
    }
}
