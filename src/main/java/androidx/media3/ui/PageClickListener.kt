package androidx.media3.ui

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.alarm.ui.CommonAlarmDialogFragment
import app.camera.ui.VideoListAdapter
import app.geo.LocationListAdapter
import app.helpshift.ExternalActivityLauncher
import app.partition.PartitionSyncManager
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.ellefen.view.ElleFenFragment
import com.caldeto.tc2.home.data.model.response.ZoneInfo
import com.caldeto.tc2.home.view.NoScenesFragment
import com.caldeto.tc2.home.view.RapidVerifyCancelAlarmView
import com.caldeto.tc2.home.view.ZoneInfoDialogFragment
import com.caldeto.tc2.login.view.LoginFragment
import com.caldeto.tc2.partition.tab.view.PartitionsHomeFragment
import com.caldeto.tc2.scenes.data.model.Scene
import com.caldeto.tc2.scenes.view.SceneCreateEditActivity
import com.caldeto.tc2.scenes.view.SceneSummaryFragment
import com.caldeto.tc2.scenes.view.SceneTimeSelectionFragment
import com.caldeto.tc2.sensors.view.SensorListAdapter
import com.caldeto.tc2.sensors.view.SensorListFragment
import com.caldeto.tc2.video.garmetra.enrollment.view.VavLandingFragment
import com.northstar.connect.R

/**
 * Click listener shared by several screens: the int given to the constructor selects what
 * a click does on the captured object. Cases are those the callers create.
 */
class PageClickListener(private val id: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            // Panel-sync snack bar "Sync now": shows the in-progress state and asks for a status.
            3 -> {
                (target as DashboardActivity).showPanelSnackBar(2)
                PartitionSyncManager.getInstance()?.sync(true)
            }
            // Global alarm dialog "View partitions / security card": closes the dialog and moves
            // the dashboard to the partitions page (navigation code 22).
            4 -> (target as CommonAlarmDialogFragment).let { dialog ->
                val activity = dialog.activity
                dialog.dismissAllowingStateLoss()
                if (activity is DashboardActivity) {
                    activity.mainFragment?.scheduleMessage(22)
                }
            }
            // Geofence location row of the geofence setup: its location's map opens.
            6 -> ((target as LocationListAdapter).clickListener as? com.caldeto.tc2.geofence.view.LocationSelectFragment)?.onLocationClick((view!!.parent as androidx.recyclerview.widget.RecyclerView).getChildAdapterPosition(view))
            // "Create scene" on the empty scenes page opens the scene editor for a new scene.
            7 -> (target as NoScenesFragment).let { fragment ->
                val context = fragment.context ?: return
                val intent = Intent(context, SceneCreateEditActivity::class.java)
                intent.putExtra("is_new_scene_creation", true)
                intent.putExtra("scene_object", null as Parcelable?)
                fragment.startActivity(intent)
            }
            // "N more sensors" of the rapid alarm view lists all problem sensors in a dialog. The
            // sensors follow the view's own rule: status flag 256 set and flag 1 (bypass) unset.
            8 -> (target as RapidVerifyCancelAlarmView).let { alarmView ->
                val activity = alarmView.context as? FragmentActivity ?: return
                val zones = PartitionSyncManager.getInstance()?.getZones() ?: return
                val problemSensors = ArrayList<ZoneInfo>()
                for (zone in zones) {
                    val flags = zone.statusFlags ?: continue
                    if (flags.contains(256) && !flags.contains(1)) problemSensors.add(zone)
                }
                ZoneInfoDialogFragment(problemSensors)
                    .show(activity.supportFragmentManager, "ZoneInfoDialogFragment")
            }
            // Fingerprint icon while the user is not yet authenticated: opens the prompt.
            10 -> (target as LoginFragment).handleBiometricLogin()
            // "Enable now" on the partitions tab opens the enable-partitions web page; its result
            // (request code 998) asks for the user authority again.
            12 -> (target as PartitionsHomeFragment).let { fragment ->
                @Suppress("UNCHECKED_CAST")
                UIUtils.openWebView(
                    fragment.context ?: return,
                    fragment.getString(R.string.enable_partitions),
                    fragment.activityResultLauncher as ActivityResultLauncher<Intent>
                )
            }
            // Scene summary "edit device settings": back to the device settings step (4 for
            // manual scenes, 5 when a trigger step is inserted).
            14 -> (target as SceneSummaryFragment).let { fragment ->
                val scene = fragment.arguments?.getParcelable<Scene>("scene_object")
                val step = if (scene == null || scene.order == 0) 4 else 5
                (fragment.activity as? SceneCreateEditActivity)?.onStepSelected(step)
            }
            // Day button of the scene schedule: toggles the day; Next needs at least one day.
            15 -> (target as SceneTimeSelectionFragment).let { fragment ->
                if (view != null) view.isSelected = !view.isSelected
                fragment.nextButton?.isEnabled = !fragment.isNoDaySelected()
            }
            // Sort-by-name header: flips the name order and rebuilds the list.
            17 -> (target as SensorListAdapter.NameHeaderViewHolder).let { holder ->
                val adapter = holder.bindingAdapter as? SensorListAdapter ?: return
                adapter.defaultChecked = !adapter.defaultChecked
                (adapter.host as? SensorListFragment)?.fillSensorLists()
            }
            // "Reboot required" state text: the camera help article (the adapter knows no row
            // here, so help is the one thing it can offer).
            18 -> (target as VideoListAdapter).let { adapter ->
                ExternalActivityLauncher.startExternalActivity(adapter.context, "696")
            }
            // Help icon of a legacy camera row.
            19 -> (target as VideoListAdapter.LegacyViewHolder).let { holder ->
                val context = holder.itemView.context
                ExternalActivityLauncher.startExternalActivity(context, "696")
            }
            // More button of a Unicorn camera row: the Unicorn menu (variant 6).
            20 -> (target as VideoListAdapter.UnicornViewHolder).let { holder ->
                val adapter = holder.bindingAdapter as? VideoListAdapter ?: return
                VideoListAdapter.showItemMenu(adapter, view ?: return, 6, holder.bindingAdapterPosition)
            }
            // "Yes, choose a sensor" on the VAV landing page goes to the VAV sensor list.
            21 -> (target as VavLandingFragment).navigateTo("VAV_SENSOR_LIST_PAGE")
            // "Start new setup" of the doorbell entry screen starts the doorbell setup flow.
            28 -> (target as ElleFenFragment).performRetry()
        }
    }
}
