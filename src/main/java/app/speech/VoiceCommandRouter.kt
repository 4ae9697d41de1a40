/*
 * Turns a list of speech-recognition phrases into one numeric command, then carries it out by
 * starting an activity, opening a screen through UIUtils, or speaking a reply. dispatchCommand,
 * reached through onResults, picks the command by checking the phrases against resource string
 * arrays in a fixed priority order. It runs the matching when branch and tags an analytics event
 * only when that branch set a label. One router is kept in the companion object, its init
 * registers it as the callback in its callbackHolder, and speak goes through its
 * TextToSpeechManager.
 */
package app.speech

import session.SessionManager
import logging.Logger
import android.content.Context
import android.content.Intent
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.core.view.TransitionActivity
import com.caldeto.tc2.core.view.VoiceRecognitionActivity
import com.caldeto.tc2.settings.view.SettingsActivity
import com.northstar.connect.R
import app.analytics.AppHelper
import features.FeatureFlags
import java.util.Arrays
import java.util.Collections

class VoiceCommandRouter : SpeechCallback {

    private val tag = VoiceCommandRouter::class.java.canonicalName
    @JvmField
    var callbackHolder: SpeechCallbackHolder = SpeechCallbackHolder()

    /** The holder of the speech callback, for Java callers (BaseActivity.onActivityResult). */
    fun getCallbackHolder(): SpeechCallbackHolder = callbackHolder
    /**
     * speak does nothing while this is null.
     */
    private var textToSpeechManager: TextToSpeechManager? = TextToSpeechManager()

    /** The text-to-speech manager, for screens that stop its speech (BaseActivity). */
    fun getTextToSpeech(): TextToSpeechManager? = textToSpeechManager

     /**
      * This makes speech results delivered through the holder reach onResults and then
      * dispatchCommand.
      */
     init {
        callbackHolder.callback = this
    }


    companion object {
        // no known command was recognised
        private const val FOOL_COMMAND = 999

        /**
         * Backing field for default; it stays null until default is first read.
         */
        private var instance: VoiceCommandRouter? = null

        /**
         * Redirect request coming from Speech Recognition to Dashboard
         *
         * @param eCommand - Voice command as integer value
         * @param sContext - Current Application Context
         */
        fun launchDashboard(eCommand: Int, sContext: Context) {

            // DashboardActivity gets the code in the "command" extra. CLEAR_TOP with SINGLE_TOP
            // brings an existing DashboardActivity in the task to the front, closes the activities
            // above it, and hands it the intent instead of creating a new instance.
            val intent = Intent(sContext, DashboardActivity::class.java)
            intent.putExtra("command", eCommand)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            sContext.startActivity(intent)

        }
        /**
         * Redirect request coming from SpeechRecognition to VoiceRecognitionActivity
         *
         * @param eCommand - Voice command as integer value
         * @param sContext - Current Application Context
         */
        fun launchVoiceRecognition(eCommand: Int, sContext: Context) {

            // This works like launchDashboard, but the code travels in the "voice_key" extra;
            // codes 10, 11, 12 and 13 take this route.
            val intent = Intent(sContext, VoiceRecognitionActivity::class.java)
            intent.putExtra("voice_key", eCommand)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            sContext.startActivity(intent)
        }


        /**
         * Creates the router on first read and returns that same object afterwards; getInstance
         * exposes it to Java as a static method.
         */
        val default: VoiceCommandRouter
            get() {
                if (instance == null) {
                    instance = VoiceCommandRouter()
                }
                return instance as VoiceCommandRouter
            }

        @JvmStatic
        fun getInstance(): VoiceCommandRouter = default
    }


    /**
     * Interpret commands and redirect according to the command detected
     *
     * Matches voice command against the string arrays in resources and sets appropriate eCommand
     *
     * @param sContext - current application Context
     * @param sArrayListCommand - Voice command array with values
     */
    override fun onResults(sContext: Context?, sArrayListCommand: ArrayList<String>?) = dispatchCommand(sContext, sArrayListCommand)

    /**
     * Both arguments are dereferenced with !!, so a null context or a null phrase list throws
     * NullPointerException. A phrase counts only if it equals an array entry exactly.
     */
    fun dispatchCommand(sContext: Context?, sArrayListCommand: ArrayList<String>?) {

        var localyticsId: String? = null

        // Collections.disjoint is false when the two collections share an element, so each test
        // means that some recognised phrase is in that array. The first match wins. For example,
        // with phrases ["go home", "show events"], where "go home" is in home_array and "show
        // events" is in events_array, the result is 2, not 3.
        val eCommand: Int =
                if (!Collections.disjoint(sArrayListCommand!!, Arrays.asList(*sContext!!.resources.getStringArray(R.array.signout_array))))
                    1
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(*sContext.resources.getStringArray(R.array.home_array))))
                    2
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(*sContext.resources.getStringArray(R.array.events_array))))
                    3
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(*sContext.resources.getStringArray(R.array.alerts_array))))
                    4
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(*sContext.resources.getStringArray(R.array.voice_settings_array))))
                    8
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(*sContext.resources.getStringArray(R.array.profile_array))))
                    10
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(*sContext.resources.getStringArray(R.array.manage_location_array))))
                    12
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(*sContext.resources.getStringArray(
                                R.array.change_password_array))))
                    13
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(*sContext.resources.getStringArray(R.array.help_array))))
                    14
                else
                {
                    // This is reached only when none of the nine general arrays matched. The
                    // security arrays (codes 5, 6, 7, 9 and 15) are checked only while the
                    // "Security" flag is enabled; otherwise, or with no match, this holds
                    // FOOL_COMMAND. It is computed before the checks below, even though those take
                    // priority.
                    val securityCommand = if (FeatureFlags.isEnabled("Security"))
            {
                if (!Collections.disjoint(sArrayListCommand, Arrays.asList(
                                *sContext.resources.getStringArray(R.array.disarm_array))))
                    5
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(
                                *sContext.resources.getStringArray(R.array.armed_stay_array))))
                    6
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(
                                *sContext.resources.getStringArray(R.array.armed_away_array))))
                    7
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(
                                *sContext.resources.getStringArray(R.array.sensors_array))))
                    9
                else if (!Collections.disjoint(sArrayListCommand, Arrays.asList(
                                *sContext.resources.getStringArray(R.array.security_keypad))))
                    15
                else
                    FOOL_COMMAND
            }
            else
                FOOL_COMMAND


        // Code 17 needs its flag and wins over code 11, which is possible only when
        // isRegularUser() is false. If neither matches, the security result becomes eCommand.
        if (FeatureFlags.isEnabled("DoorBellSupported") &&!Collections.disjoint(sArrayListCommand, Arrays.asList(*sContext.resources.getStringArray(R.array.pelvovik))))
            17
        else if (!AppUtils.isRegularUser() && !Collections.disjoint(sArrayListCommand, Arrays.asList(
                        *sContext.resources.getStringArray(R.array.location_settings_array))))
            11
                    else
            securityCommand
        }

        // Every value eCommand can take has a branch. A branch that acts sets localyticsId; a
        // branch that only speaks, or 15 when its check fails, leaves it null.
        when (eCommand) {

            14 -> {
                val intent = Intent(sContext, TransitionActivity::class.java)
                // Help goes through TransitionActivity with the value "1000" and only SINGLE_TOP,
                // so, unlike launchDashboard, no activities are cleared.
                intent.putExtra("com.caldeto.tc2.START_EXTERNAL_ACTIVITY", "1000")
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                sContext.startActivity(intent)
                localyticsId = "Help"
            }
            1 -> {
                launchDashboard(1, sContext)
                localyticsId = "Sign Out"
            }
            2 -> {
                launchDashboard(2, sContext)
                localyticsId = "Home"
            }
            3 -> {
                launchDashboard(3, sContext)
                localyticsId = "Events"
            }
            9 -> {
                // The sensor list opens only when the session reports a healthy device; otherwise
                // a message is spoken and nothing is tagged.
                if (SessionManager.getIfDeviceHealthy()) {
                    UIUtils.openSensorList(sContext, false, "-1", 0)
                    localyticsId = "Sensors"
                } else {
                    speak(sContext.resources.getString(R.string.msg_you_can_check), true)
                }
            }

            8 -> {
                val settingsIntent = Intent(sContext, SettingsActivity::class.java)
                settingsIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                sContext.startActivity(settingsIntent)
                localyticsId = "Settings"
            }

            4 -> {
                launchDashboard(4, sContext)
                localyticsId = "Alerts"
            }

            5 -> {
                launchDashboard(5, sContext)
                localyticsId = "Disarm"
            }

            6 -> {
                launchDashboard(6, sContext)
                localyticsId = "Arm Stay"
            }

            7 -> {
                launchDashboard(7, sContext)
                localyticsId = "Arm Away"
            }
            10 -> {
                VoiceCommandRouter.launchVoiceRecognition(10, sContext)
                localyticsId = "Profile"
            }
            12 -> {
                VoiceCommandRouter.launchVoiceRecognition(12, sContext)
                localyticsId = "Manage Location"
            }
            11 -> {
                VoiceCommandRouter.launchVoiceRecognition(11, sContext)
                localyticsId = "Location Settings"
            }
            13 -> {
                VoiceCommandRouter.launchVoiceRecognition(13, sContext)
                localyticsId = "Change Password"
            }

            // No array matched, so a fixed string resource is spoken and no analytics event is
            // sent.
            FOOL_COMMAND -> speak(sContext.resources.getString(R.string.msg_sorry_i_did), true)

            15 -> {
                // When the partition feature is unavailable, the keypad command is ignored:
                // nothing opens, nothing is spoken and nothing is tagged.
                if (AppUtils.isPartitionFeatureAvailable()) {
                    UIUtils.openKeyPad(sContext)
                    localyticsId = "Keypad"
                }
            }
            17 -> {
                launchDashboard(17, sContext)
                localyticsId = "Pelvovik"
            }
        }

        if (localyticsId != null) {
            Logger.info(tag, "Voice Command To Localytics")
            AppHelper.tagEventSingle(sContext,
                    "Voice Control",
                    "Command", localyticsId)
        }

    }

    /**
     * If text to speech is enabled, it speaks out
     * the given message
     *
     * @receiver message to speak
     * @param sIsSpeakOut   - true for speak out, false otherwise
     */
    @Synchronized
    fun speak(message: String, sIsSpeakOut: Boolean) {
        // The manager is pointed at the application context on every call. If its speech reference
        // is missing or has been cleared, a new one is created and the message is stored as
        // pendingText, and speakOut is still called with the same message. @Synchronized keeps
        // concurrent calls from interleaving these updates.
        if (textToSpeechManager != null) {
            val mContext = ApplicationHolder.instance.context
            textToSpeechManager!!.context = mContext
            val tag: String = textToSpeechManager!!.tag
            if (sIsSpeakOut) {
                val ttsRef = textToSpeechManager!!.speechRef
                if (ttsRef == null || ttsRef.get() == null) {
                    Logger.info(tag, "mTextToSpeech is null")
                    textToSpeechManager!!.recreateReference(mContext)
                    textToSpeechManager!!.pendingText = message

                }
                textToSpeechManager!!.speakOut(mContext, message)
            } else {
                Logger.info(tag, "Speak out is not required!")
            }
        }
    }

}
