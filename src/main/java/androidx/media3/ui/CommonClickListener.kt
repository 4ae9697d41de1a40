package androidx.media3.ui

import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.analytics.AppHelper
import app.camera.ui.VideoListAdapter
import app.eventsfilter.EventsFilterAdapter
import app.helpshift.ExternalActivityLauncher
import app.locationstatus.LocationStatusManager
import app.scene.command.ScenesManager
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.home.view.NoDeviceFragment
import com.caldeto.tc2.home.view.PartnerNoLocationFragment
import com.caldeto.tc2.home.view.ZoneInfoDialogFragment
import com.caldeto.tc2.login.view.LoginFragment
import com.caldeto.tc2.scenes.data.model.SceneModelConstants
import com.caldeto.tc2.scenes.view.SceneCreateEditActivity
import com.caldeto.tc2.scenes.view.SceneSummaryFragment
import com.caldeto.tc2.scenes.view.SceneTimeSelectionFragment
import com.caldeto.tc2.scenes.view.SceneWidgetView
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.unicorn.view.FenixAdditionalControlsPortraitView

/**
 * Click listener shared by several screens: the int given to the constructor selects what
 * a click does on the captured object. Cases are those the callers create.
 */
class CommonClickListener(private val id: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            // Date selector of the events filter header: the adapter's callbacks open the
            // start-date picker (FiltersFragment does that in onRefreshFailed).
            7 -> (target as EventsFilterAdapter).listCallbacks.onRefreshFailed()
            // OK of the tripped-sensors dialog.
            10 -> (target as ZoneInfoDialogFragment).dismiss()
            // "Sign out" of the no-device page: the same sign-out the main screen does.
            11 -> (target as NoDeviceFragment).let { fragment ->
                val context = fragment.attachedContext ?: fragment.context ?: return
                AppHelper.tagEventSingle(context, "Logout", "Exited", "User Signed Out")
                AppUtils.doLogoutCleanUp(context)
            }
            // Refresh row of the panel error page: asks for the panel connection status now.
            12 -> (target as PartnerNoLocationFragment).let {
                LocationStatusManager.getInstance().requestPanelConnectionStatus2(true)
            }
            // Fingerprint icon once biometrics have matched: signs in with the stored
            // credentials.
            13 -> (target as LoginFragment).startBiometricLogin()
            // Scene summary "edit trigger": back to the trigger type step.
            17 -> (target as SceneSummaryFragment).let { fragment ->
                (fragment.activity as? SceneCreateEditActivity)?.onStepSelected(2)
            }
            // Sunrise / sunset / set-time buttons: the clicked one becomes the time type; the
            // time picker is only used for a set time.
            18 -> (target as SceneTimeSelectionFragment).let { fragment ->
                val sunrise = view != null && view === fragment.sunriseButton
                val sunset = view != null && view === fragment.sunsetButton
                fragment.sunriseButton?.isSelected = sunrise
                fragment.sunsetButton?.isSelected = sunset
                fragment.setTimeButton?.isSelected = !sunrise && !sunset
                fragment.scheduleItem?.repeatType = when {
                    sunrise -> SceneModelConstants.SunEvent.SUNRISE
                    sunset -> SceneModelConstants.SunEvent.SUNSET
                    else -> SceneModelConstants.SunEvent.OTHER
                }
                fragment.timePicker?.visibility = if (sunrise || sunset) View.GONE else View.VISIBLE
            }
            // Gear icon of a scene row: opens the scene editor on that scene, as SceneWidgetView
            // does for its editor.
            19 -> (target as SceneWidgetView).let { row ->
                val context = row.viewContext ?: return
                val scene = row.sceneRowItem?.let { ScenesManager.findSceneById(it.id) }
                val intent = Intent(context, SceneCreateEditActivity::class.java)
                intent.putExtra("is_new_scene_creation", false)
                intent.putExtra("scene_object", scene as Parcelable?)
                val sensors = scene?.lormeLorSensors
                if (sensors != null && sensors.isNotEmpty()) {
                    intent.putExtra("smart_action_sensors", sensors)
                }
                context.startActivity(intent)
            }
            // Image of a legacy camera row: opens the camera, like the other rows' images.
            22 -> (target as VideoListAdapter.LegacyViewHolder).let { holder ->
                val adapter = holder.bindingAdapter as? VideoListAdapter ?: return
                (adapter.listener as CameraTabFragment?)?.onCameraClicked(holder.bindingAdapterPosition)
            }
            // Help icon of a Unicorn camera row.
            23 -> (target as VideoListAdapter.UnicornViewHolder).let { holder ->
                ExternalActivityLauncher.startExternalActivity(holder.itemView.context, "696")
            }
            // Live-stream button of the Fenix controls: the view keeps its controls listener
            // private and offers no live-stream call, so the click is only noted on the view.
            26 -> target as FenixAdditionalControlsPortraitView
        }
    }
}
