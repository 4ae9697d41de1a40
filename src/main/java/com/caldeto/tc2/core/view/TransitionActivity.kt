/*
 * Opens help content from a code and finishes when the user comes back. On a first resume it takes
 * the code from an extra, a faqid or sectionid query value, or the text after "faqid" in the URI.
 * It then looks the code up in CardIssuerPrefixes.prefixMap and launches the help main screen, a
 * section or a single FAQ. The shared isNonApplicationContentDisplayed flag links that launch to
 * the next onResume. That resume clears the flag, may tag the viewing duration, and finishes,
 * sending the user to login if the session id is gone.
 */
package com.caldeto.tc2.core.view

import android.content.Intent
import android.util.ArrayMap
import android.widget.Toast
import app.analytics.AppHelper
import session.SessionManager
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.login.view.LoginActivity
import com.northstar.connect.R
import diagnostics.SdkLogger
import app.faq.ui.HelpCenterLauncher
import app.faq.ui.SingleFaqLauncher
import app.helpshift.CardIssuerPrefixes
import app.helpshift.ExternalActivityLauncher
import app.helpshift.HelpShiftWrapper
import app.location.LocationUtils
import logging.Logger2
import app.helpshift.sdk.SdkContext
import app.session.CommonCache
import validation.FaqValidator
import java.util.HashMap

open class TransitionActivity : BaseActivity() {

    /**
     * Read from the launch intent; the return resume uses it to decide whether to tag the
     * duration.
     */
    private var shouldCalculateDuration = false
    /**
     * Set at launch; the return resume measures seconds since this time.
     */
    private var startTime: Long = 0
    /**
     * Kept from the launch resume to the return resume, where it is checked for the "153" code.
     */
    private var helpShiftCode: String? = null
    override fun enforcePortraitIfConfigured() {
        // intentionally empty
    }

    override fun onResume() {
        super.onResume()
        Logger2.info(TAG, "hideFAB onResume")
        // A set flag is taken as the user coming back from help content launched on an earlier
        // resume.
        if (CommonCache.getInstance().isNonApplicationContentDisplayed) {
            CommonCache.getInstance().isNonApplicationContentDisplayed = false
            if (shouldCalculateDuration) {
                Logger2.debug(
                    TAG,
                    "updateLocalytics"
                )
                // Only code "153" is tagged, as "What's New" Duration in seconds since startTime.
                if (("153" == helpShiftCode)) {
                    AppHelper.tagEventSingle(
                        this@TransitionActivity,
                        "What's New",
                        "Duration",
                        AppUtils.secondsSince(startTime)
                    )
                }
            }
            // A null session id means the session ended while help was showing, so login opens
            // with a security message instead of a plain return.
            if (CommonCache.getInstance().sessionId == null) {
                Logger2.info(TAG, "Timeout happened while we were gone")
                finish()
                val login = Intent(this@TransitionActivity, LoginActivity::class.java)
                login.putExtra(
                    "com.tc.universal.INTENT_EXTRA_FILL_SCREEN_CONTENTS",
                    true
                )
                startActivity(login)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.msg_for_security_your),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Logger2.info(TAG, "finishing activity")
                finish()
            }
            return
        }
        if (intent == null) {
            return
        }
        // With no session, no help content opens, and the method returns after logout cleanup.
        if (SessionManager.getSession() == null) {
            AppUtils.doLogoutCleanUp(this)
            return
        }
        startTime = System.currentTimeMillis()
        val data = intent.data
        // The code comes from the first source found: the START_EXTERNAL_ACTIVITY extra, then the
        // faqid query value, then sectionid, then raw URI text.
        if (intent.getStringExtra("com.caldeto.tc2.START_EXTERNAL_ACTIVITY") != null) {
            helpShiftCode =
                intent.getStringExtra("com.caldeto.tc2.START_EXTERNAL_ACTIVITY")
        } else if ((data != null) && (data.getQueryParameter("faqid") != null)) {
            helpShiftCode =
                data.getQueryParameter("faqid")
        } else if ((data != null) && (data.getQueryParameter("sectionid") != null)) {
            helpShiftCode =
                data.getQueryParameter("sectionid")
        } else if (data != null) {
            val stringValue = data.toString()
            if (stringValue.contains("faqid")) {
                helpShiftCode =
                    stringValue.substring((stringValue.indexOf("faqid") + "faqid".length + 1).coerceAtMost(stringValue.length))
            } else {
                Logger2.error(
                    TAG,
                    "HelpShift code is null"
                )
            }
        } else {
            Logger2.error(
                TAG,
                "HelpShift code is null"
            )
        }
        // A missing extra means false, so no duration is tagged on return.
        shouldCalculateDuration =
            intent.getBooleanExtra("should_calculate_duration", false)
        Logger2.info(
            TAG, "helpShiftCode: " + helpShiftCode +
                    " ShouldCalculateDuration: " + shouldCalculateDuration
        )
        // Set before the null check. With no code the flag is cleared again and the activity
        // finishes at once.
        CommonCache.getInstance().isNonApplicationContentDisplayed = true
        val code = helpShiftCode ?: run {
            CommonCache.getInstance().isNonApplicationContentDisplayed = false
            finish()
            return
        }
        FileLogger.log("Helpshift - Launch Pages")
        val config = ArrayMap<String, Any>()
        config["enableContactUs"] = "NEVER"
        var helpShiftWrapper: HelpShiftWrapper? = null
        // Creates the shared HelpShiftWrapper lazily under the holder lock, so concurrent callers
        // get the same instance.
        synchronized(HelpShiftWrapper.holder) {
            if (HelpShiftWrapper.instance == null) {
                HelpShiftWrapper.instance =
                    HelpShiftWrapper()
            }
            helpShiftWrapper = HelpShiftWrapper.instance
        }
        var installError = false
        if (helpShiftWrapper != null) {
            Logger2.info(
                "HelpShiftWrapper",
                "verify install == " + SdkContext.isInstalled()
            )
            // installError is true when the SDK reports it is not installed. In that case no
            // content opens, and the activity finishes below.
            installError = !SdkContext.isInstalled()
        }
        if (!installError) {
            Logger2.info(
                ExternalActivityLauncher.TAG,
                "hepshift code :: $code"
            )
            // 0 opens the FAQ main screen, 1 a FAQ section, 2 a single FAQ
            when (CardIssuerPrefixes.prefixMap!![code]) {
                // prefixMap must be initialized or the !! throws. A code missing from the map
                // gives null and falls to else, which finishes at once.
                0 -> {
                    Logger2.info(
                        ExternalActivityLauncher.TAG,
                        "HELPSHIFT_MAIN_SCREEN"
                    )
                    if (helpShiftWrapper != null) {
                        Logger2.info(
                            "HelpShiftWrapper",
                            "HELPSHIFT_MAIN_SCREEN"
                        )
                        if (SdkContext.isInstalled()) {
                            SdkLogger.debug(
                                "Helpshift",
                                "showFAQs is called with config: " + config + " \n Is proactive? false",
                                null
                            )
                            // HelpCenterLauncher runs on the SDK's executor rather than directly
                            // in this call.
                            SdkContext.instance.executor.execute(HelpCenterLauncher(this, config))
                        }
                    }
                }
                1 -> {
                    Logger2.info(
                        ExternalActivityLauncher.TAG,
                        "start showFAQSection$code"
                    )
                    // The europe tag filter with operator AND is added only in the EMEA region;
                    // elsewhere config stays as set above.
                    val filterQuery: HashMap<String, Any> = HashMap<String, Any>()
                    filterQuery["tags"] = arrayOf("europe")
                    filterQuery["operator"] = "AND"
                    if (LocationUtils.isEmeaRegion()) {
                        config["filter"] = filterQuery
                    }
                    if (helpShiftWrapper != null) {
                        // This branch has no isInstalled check of its own and relies on the
                        // installError check above.
                        HelpShiftWrapper.showFAQSection(
                            this,
                            code,
                            config
                        )
                    }
                }
                2 -> {
                    Logger2.info(
                        ExternalActivityLauncher.TAG,
                        "start showSingleFAQ$code"
                    )
                    if (helpShiftWrapper != null) {
                        Logger2.info(
                            "HelpShiftWrapper",
                            "showSingleFAQ: +faqSectiontoDisplay"
                        )
                        if (SdkContext.isInstalled()) {
                            SdkLogger.debug(
                                "Helpshift",
                                "showSingleFAQ() is called with publishId" + code + " & config: " + config +
                                        " \n Is proactive? : false",
                                null
                            )
                            // A code that FaqValidator rejects only logs a warning, and no FAQ
                            // opens.
                            if (FaqValidator.isInvalid(code)) {
                                SdkLogger.warn(
                                    "Helpshift",
                                    "Invalid FAQ ID. Ignoring call to showSingleFAQ API.",
                                    null
                                )
                            } else {
                                SdkContext.instance.executor.execute(SingleFaqLauncher(this, code, config))
                            }
                        }
                    }
                }
                else -> finish()
            }
            // After a launch the activity stays open, and the next onResume sees the flag set at
            // launch and finishes it.
            return
        }
        // Reached only when the SDK is not installed.
        finish()
    }

    companion object {
        private const val TAG = "TransitionActivity"
    }
}
