package androidx.media3.ui

import android.view.View
import app.camera.ui.VideoListAdapter
import app.helpshift.ExternalActivityLauncher
import app.password.OldPasswordFragment
import app.unicorn.settings.OutdoorWifiInfoFragment
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.ellefen.settings.view.DeviceNameFragment
import com.caldeto.tc2.home.securitycard.view.SecurityCardFragment
import com.caldeto.tc2.home.view.PartnerNoLocationFragment
import com.caldeto.tc2.home.view.RapidVerifyCancelAlarmView
import com.caldeto.tc2.scenes.data.model.SceneModelConstants
import com.caldeto.tc2.scenes.data.model.SceneSchedule
import com.caldeto.tc2.scenes.view.DiscardSceneConfirmationListener
import com.caldeto.tc2.scenes.view.SceneSummaryFragment
import com.caldeto.tc2.scenes.view.SceneTimeSelectionFragment
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment
import com.caldeto.tc2.video.unicorn.view.UnicornSummaryFragment2
import com.northstar.connect.R
import scene.device.selection.SceneDeviceHelper
import java.util.Calendar
import java.util.Locale

/**
 * Click listener shared by several screens: the int given to the constructor selects what
 * a click does on the captured object. Cases are those the callers create.
 */
class ScreenClickListener(private val id: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            // "Change password" after the old password: the host (Settings' change-password screen or
            // the voice screen) goes on to the new-password step, carrying it (result 1007).
            5 -> (target as OldPasswordFragment).let { fragment ->
                val oldPassword = fragment.passwordEditText?.text?.toString()
                fragment.validator?.onResultAction(1007, oldPassword)
            }
            // Toolbar title with several locations: opens the location selection.
            6 -> (target as DashboardActivity).showLocationSelection()
            // Help icon of the "alarm cancelled" card state: the general alarm help article, as
            // the partitions tab opens for states it does not map to "51" or "45".
            8 -> (target as SecurityCardFragment).let { fragment ->
                ExternalActivityLauncher.startExternalActivity(fragment.requireActivity(), "185")
            }
            // Help button of the panel error page: the help article named in its arguments.
            9 -> (target as PartnerNoLocationFragment).let { fragment ->
                ExternalActivityLauncher.startExternalActivity(fragment.requireActivity(), fragment.helpshiftId)
            }
            // "Cancel alarm" of the rapid alarm view (state 2 = cancelled).
            10 -> (target as RapidVerifyCancelAlarmView).submitRapidAction(2)
            // "Discard" of a new scene's summary asks first; once confirmed, the scene editor
            // closes without saving (DiscardSceneConfirmationListener).
            13 -> (target as SceneSummaryFragment).let { fragment ->
                val activity = fragment.activity as? BaseActivity ?: return
                // Its third text is the left (cancelling) button, as setContent takes it.
                SceneDeviceHelper.showConfirmationDialog(activity.getString(R.string.confirm),
                    activity.getString(R.string.msg_are_you_sure_you_want_to_close), activity.getString(R.string.cancel),
                    activity.getString(R.string.ok), activity, DiscardSceneConfirmationListener(fragment))
            }
            // Next of the scene time step: writes the chosen time and days into the scene and
            // moves on.
            14 -> (target as SceneTimeSelectionFragment).let { fragment ->
                val item = fragment.scheduleItem
                val scene = fragment.scene
                if (item != null && scene != null) {
                    item.actions = fragment.getSelectedDays()
                    fragment.getSelectedTime()?.let { item.startTime = it }
                    val schedule = scene.schedule ?: SceneSchedule()
                    schedule.enabled = true
                    schedule.sunriseFlag = if (item.repeatType == SceneModelConstants.SunEvent.SUNRISE) 1 else 0
                    schedule.sunsetFlag = if (item.repeatType == SceneModelConstants.SunEvent.SUNSET) 1 else 0
                    val time = item.startTime ?: Calendar.getInstance()
                    // As the time step reads it back (DateTimeUtils.parseTimeCalendar: HH:mm:ss).
                    val text = String.format(Locale.US, "%02d:%02d:00",
                        time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
                    schedule.sunTime = text
                    schedule.timeZone = text
                    schedule.daysOfWeek = ArrayList(item.actions.map { it.day })
                    scene.schedule = schedule
                }
                fragment.sceneListener?.onConnected()
            }
            // Help icon of a GarmeTra camera row.
            19 -> (target as VideoListAdapter.GarmeTraViewHolder).let { holder ->
                ExternalActivityLauncher.startExternalActivity(holder.itemView.context, "696")
            }
            // More button of a Motion Viewer row: the Motion Viewer menu (variant 5).
            20 -> (target as VideoListAdapter.MotionViewHolder).let { holder ->
                val adapter = holder.bindingAdapter as? VideoListAdapter ?: return
                VideoListAdapter.showItemMenu(adapter, view ?: return, 5, holder.bindingAdapterPosition)
            }
            // Close icon of the Wi-Fi info dialog.
            22 -> (target as OutdoorWifiInfoFragment).dismiss()
            // Skip of the detection-areas summary.
            24 -> (target as UnicornSummaryFragment2).onSkipClicked()
            // Save of a settings page: hands the page's parameters to the settings host, which
            // collects them for the camera update.
            25 -> (target as UnicornSettingsCommonFragment).let { fragment ->
                // "Adjust areas" of the detection areas page (type 1004): the camera's motion areas screen, its
                // picture shown across the screen's width at 16:9.
                val width = fragment.resources.displayMetrics.widthPixels
                if (fragment.settingsType == 1004) return fragment.startActivity(android.content.Intent(fragment.requireContext(), com.caldeto.tc2.video.unicorn.view.UnicornMotionAdjustAreasActivity::class.java).putExtras(fragment.requireArguments())
                    .putExtra("key_unicorn_camera_snapshot_width", width).putExtra("key_unicorn_camera_snapshot_height", width * 9 / 16))
                val params = fragment.viewModel?.getParameters() ?: return
                fragment.listener?.onParams(params)
            }
            // Save of the doorbell name: stores the trimmed name and sends the settings update.
            29 -> (target as DeviceNameFragment).let { fragment ->
                fragment.settings.setPartnerDeviceName(fragment.nameEditText.text.toString().trim())
                fragment.sendUpdateRequest()
            }
        }
    }
}
