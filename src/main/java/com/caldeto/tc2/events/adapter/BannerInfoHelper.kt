package com.caldeto.tc2.events.adapter

import android.app.Activity
import android.content.Context
import app.helpshift.HelpShiftWrapper

/**
 * Opens the in-app help behind the "need help" link of an event row: the clip help for download
 * rows, and the help section of the event type (camera offline, failed registration) otherwise.
 */
object BannerInfoHelper {

    /** Help section of the camera clips. */
    private const val CLIP_HELP_SECTION = "clips"

    @JvmStatic
    fun launchHelpForClip(context: Context) {
        val activity = context as? Activity ?: return
        HelpShiftWrapper.showFAQSection(activity, CLIP_HELP_SECTION, HashMap<String, Any>())
    }

    /** The help section of an event type is named by the type's code. */
    @JvmStatic
    fun launchHelp(context: Context, eventType: Long) {
        val activity = context as? Activity ?: return
        HelpShiftWrapper.showFAQSection(activity, eventType.toString(), HashMap<String, Any>())
    }
}
