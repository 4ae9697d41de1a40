package callbacks

import android.os.Handler
import android.os.Looper
import app.camera2.CamerasManager
import app.home.callbacks.HomeCardDataManager
import app.scene.command.ScenesManager
import com.caldeto.tc2.core.view.DashboardActivity
import com.northstar.connect.R

/**
 * Called when the account's service levels have been fetched (CamerasManager.serviceLevelInfoList).
 * [kind] 3: the dashboard after a location switch rebuilds its tabs, since the tabs offered (e.g.
 * dispatch events) depend on the service levels, and reads the location's home card order and scenes. [kind] 4:
 * the dashboard's first location, whose tabs onCreate may have built before the levels came; rebuilt
 * only when the Dispatch tab comes or goes.
 */
class OnServiceLevelInfoReceived(val kind: Int, val owner: Any?) : CamerasManager.CompletionListener {
    override fun onResult(isSuccess: Boolean) {
        Handler(Looper.getMainLooper()).post {
            when (kind) {
                3, 4 -> (owner as DashboardActivity).let { activity ->
                    // What resetSession dropped (the card order, the scenes) is read here for the new location.
                    if (kind == 3) HomeCardDataManager.instance.getHomeCardOrders()
                    if (kind == 3) ScenesManager.getScenes(false, false)
                    val mainFragment = activity.mainFragment
                    val tabs = DashboardActivity.tabNameMapping
                    val dispatchTab = (0 until tabs.size()).any { tabs.valueAt(it) == activity.getString(R.string.dispatch) }
                    if ((kind == 3 || dispatchTab != CamerasManager.hasDispatchEvents()) && !activity.isFinishing && mainFragment != null && mainFragment.isAdded && mainFragment.view != null) {
                        activity.buildTabNameMapping()
                        // The pager would find the pages made earlier under its positions' tags (android:switcher:<pager>:<position>)
                        // and show them instead of the new ones: they are taken off first.
                        val fm = mainFragment.childFragmentManager
                        val pages = (0 until (mainFragment.viewPager.adapter?.count ?: 0)).mapNotNull { fm.findFragmentByTag("android:switcher:${mainFragment.viewPager.id}:$it") }
                        mainFragment.viewPager.adapter = null
                        fm.beginTransaction().apply { pages.forEach { remove(it) } }.commitNowAllowingStateLoss()
                        mainFragment.setupViewPagerAdapter()
                        mainFragment.setupViewPagerAndTabLayout()
                    }
                }
                else -> Unit
            }
        }
    }
}
