package app.util

import android.content.res.Configuration
import com.caldeto.tc2.core.utils.ApplicationHolder

/** Facts about the device the app runs on. */
object DeviceUtils {
    /** True on a large screen (tablet), false when that is unknown. */
    @JvmStatic
    fun isTablet(): Boolean {
        val context = ApplicationHolder.instance.getAppContext() ?: return false
        val layout = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
