/*
 * Holds at most one instance of each of two dialogs, a rating dialog and a store dialog, in static
 * fields that the show methods fill and the dismiss methods clear. Each dismissal then lets
 * DialogQueueManager put up its next dialog. saveLastRatedVersion separately stores the installed
 * version code in preferences.
 */
package rating

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import logging.Logger2

import app.rating.AppRatingDialogFragment
import app.rating.NavigateToStoreDialogFragment

import com.caldeto.tc2.about.ParcelableBundleExtras
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.PreferenceHelper
import com.caldeto.tc2.core.view.DialogQueueManager

object AppRatingManager {
    @JvmField
    val TAG: String = AppRatingManager::class.java.simpleName

    /**
     * Kept between calls so that showRatingDialog reuses it; dismissRatingDialog resets it to
     * null.
     */
    @JvmField
    var ratingFragment: AppRatingDialogFragment? = null

    @JvmField
    var playStoreFragment: NavigateToStoreDialogFragment? = null

    @JvmStatic
    fun saveLastRatedVersion(context: Context) {
        val pm = context.packageManager
        var packageInfo: PackageInfo? = null
        try {
            // Android 13 and later take the flags object from ParcelableBundleExtras, while older
            // versions use the int overload with no flags.
            packageInfo = if (AppUtils.isAndroid13OrLater()) {
                pm.getPackageInfo(
                    context.packageName,
                    ParcelableBundleExtras.getPackageInfoFlags()
                )
            } else {
                pm.getPackageInfo(context.packageName, 0)
            }
            PreferenceHelper.putIntPref(packageInfo.versionCode, context, "last_version_rated")
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package is only logged, and the preference keeps its earlier value.
            Logger2.logError(TAG, e.message)
        }
    }

    @JvmStatic
    fun dismissRatingDialog() {
        // The null check keeps a second dismiss from advancing the dialog queue again.
        if (ratingFragment != null) {
            ratingFragment!!.dismiss()
            ratingFragment = null
            DialogQueueManager.getInstance().dequeueNextDialog()
        }
    }

    @JvmStatic
    fun dismissPlayStoreDialog() {
        if (playStoreFragment != null) {
            playStoreFragment!!.dismiss()
            playStoreFragment = null
            DialogQueueManager.getInstance().dequeueNextDialog()
        }
    }

    @JvmStatic
    fun showRatingDialog(
        fm: FragmentManager,
        listener: AppRatingDialogFragment.RatingListener?,
        isFromSettings: Boolean
    ) {
        val ft = fm.beginTransaction()
        // An earlier fragment with the same tag is removed in its own transaction, which is
        // committed only when such a fragment was found.
        val prev: Fragment? = fm.findFragmentByTag("app_rating_fragment")
        if (prev != null) {
            Logger2.logInfo(TAG, "removing existing app rating dialog fragment and adding")
            ft.remove(prev)
            ft.commit()
        }
        // An existing instance is reused as is, so the listener and isFromSettings of this call
        // are ignored until the dialog is dismissed.
        if (ratingFragment == null) {
            ratingFragment = AppRatingDialogFragment()
            val args = Bundle()
            args.putBoolean("from_settings", isFromSettings)
            ratingFragment!!.arguments = args
            ratingFragment!!.listener = listener
            // Not cancelable, so a back press or an outside touch does not close it.
            ratingFragment!!.isCancelable = false
        }
        ratingFragment!!.show(fm, "app_rating_fragment")
    }

    @JvmStatic
    fun showPlayStoreDialog(fm: FragmentManager) {
        val ft = fm.beginTransaction()
        val prev: Fragment? = fm.findFragmentByTag("navigate_to_play_store")
        if (prev != null) {
            Logger2.logInfo(TAG, "removing existing playstore dialog fragment and adding")
            ft.remove(prev)
            ft.commit()
        }
        if (playStoreFragment == null) {
            playStoreFragment = NavigateToStoreDialogFragment()
            val args = Bundle()
            playStoreFragment!!.arguments = args
            playStoreFragment!!.isCancelable = false
        }
        playStoreFragment!!.show(fm, "navigate_to_play_store")
    }
}
