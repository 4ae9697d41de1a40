package callbacks

import android.os.Handler
import android.os.Looper
import app.camera2.CamerasManager
import com.caldeto.tc2.core.view.DashboardActivity

/**
 * Called when the account's service levels have been fetched (CamerasManager.serviceLevelInfoList).
 * [kind] 3: the dashboard after a location switch rebuilds its tabs, since the tabs offered (e.g.
 * dispatch events) depend on the service levels.
 */
class OnServiceLevelInfoReceived(val kind: Int, val owner: Any?) : CamerasManager.CompletionListener {
    override fun onResult(isSuccess: Boolean) {
        Handler(Looper.getMainLooper()).post {
            when (kind) {
                3 -> (owner as DashboardActivity).let { activity ->
                    val mainFragment = activity.mainFragment
                    if (!activity.isFinishing && mainFragment != null && mainFragment.isAdded && mainFragment.view != null) {
                        activity.buildTabNameMapping()
                        mainFragment.setupViewPagerAdapter()
                        mainFragment.setupViewPagerAndTabLayout()
                    }
                }
                else -> Unit
            }
        }
    }
}
