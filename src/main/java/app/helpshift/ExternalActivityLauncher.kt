/*
 * Opens an external screen by starting TransitionActivity with the target name in the
 * "com.caldeto.tc2.START_EXTERNAL_ACTIVITY" extra. When LocationUtils reports the EMEA region, it
 * only shows a not-available toast instead. launch is an alias for the same call.
 */
package app.helpshift

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import logging.Logger2
import app.location.LocationUtils
import com.caldeto.tc2.core.view.TransitionActivity
import com.northstar.connect.R

object ExternalActivityLauncher {

    /**
     * Evaluates to "ExternalActivityLauncher" and tags the error log.
     */
    val TAG = ExternalActivityLauncher::class.java.simpleName

    /************************************************************************************************************
     * @method : startExternalActivity
     * @description : sends start new external activity intent
     * @param : context, activity class
     * @returns : void
     ***********************************************************************************************************/
    /** startExternalActivity under the name the event help icon uses. */
    @JvmStatic
    fun launch(context: Context, activity: String?) = startExternalActivity(context, activity)

    @JvmStatic
    fun startExternalActivity(context: Context, activity: String?) {
        // A null activity name is still put into the extra as is; nothing here checks it.
        if (!LocationUtils.isEmeaRegion()) {
            try {
                val intent = Intent(context, TransitionActivity::class.java)
                intent.putExtra("com.caldeto.tc2.START_EXTERNAL_ACTIVITY", activity)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger2.error(TAG, e.message)
            }
        } else {
            Toast.makeText(context, context.getString(R.string.msg_feature_not_available), Toast.LENGTH_SHORT).show()
        }
    }
}
