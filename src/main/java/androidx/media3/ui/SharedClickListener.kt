package androidx.media3.ui

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.camera.ui.VideoListAdapter
import app.partition.PartitionSyncManager
import app.scene.command.ScenesManager
import com.caldeto.tc2.automation.common.view.AddOrChangeMenuListener
import com.caldeto.tc2.automation.common.view.AutomationHomeFragment
import com.caldeto.tc2.home.view.PartnerNoLocationFragment
import com.caldeto.tc2.login.view.BluetoothDisarmSetupFragment
import com.caldeto.tc2.scenes.view.SceneCreateEditActivity
import com.caldeto.tc2.scenes.view.SceneSummaryFragment
import com.caldeto.tc2.scenes.view.SceneWidgetView
import com.caldeto.tc2.video.garmetra.enrollment.view.SetupNotificationFragment
import com.northstar.connect.R

/**
 * Click listener shared by several screens: the int given to the constructor selects what
 * a click does on the captured object. Cases are those the callers create.
 */
class SharedClickListener(private val id: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            // Manage-devices menu of the automation tab: add/remove devices or change icons,
            // handled by AddOrChangeMenuListener.
            3 -> (target as AutomationHomeFragment).let { fragment ->
                val anchor = view ?: return
                val popup = PopupMenu(anchor.context, anchor)
                popup.menu.add(0, R.id.add_or_remove_device, 0, R.string.add_remove_devices)
                popup.menu.add(0, R.id.change_device_icon, 1, R.string.device_icons)
                popup.setOnMenuItemClickListener(AddOrChangeMenuListener(fragment))
                fragment.popupMenu = popup
                popup.show()
            }
            // Retry of the web-service error page: fetches the full panel status again.
            11 -> (target as PartnerNoLocationFragment).let {
                PartitionSyncManager.getInstance()?.fetchFullStatus(true)
            }
            // "Go to Bluetooth settings".
            12 -> (target as BluetoothDisarmSetupFragment).let { fragment ->
                fragment.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            // Scene summary "edit name": back to the name step.
            14 -> (target as SceneSummaryFragment).let { fragment ->
                (fragment.activity as? SceneCreateEditActivity)?.onStepSelected(1)
            }
            // Run button of a scene row: runs the scene; the outcome goes to the row's scene
            // result, which its observer shows.
            15 -> (target as SceneWidgetView).let { row ->
                val item = row.sceneRowItem ?: return
                val context = row.viewContext ?: return
                row.showProgressBar(context.getString(R.string.running))
                val owner = context as? LifecycleOwner ?: return
                ScenesManager.runScene(item.id).observe(owner, Observer { result ->
                    row.viewModel.sceneResult.value = result
                })
            }
            // More button of a Pelvovik doorbell row: the camera menu (variant 4).
            19 -> (target as VideoListAdapter.DoorBellViewHolder).let { holder ->
                val adapter = holder.bindingAdapter as? VideoListAdapter ?: return
                VideoListAdapter.showItemMenu(adapter, view ?: return, 4, holder.bindingAdapterPosition)
            }
            // Save of the notification step. No request class for saving the notification list
            // (api 115) exists in the code, so the flow moves on as the 115 response does.
            21 -> (target as SetupNotificationFragment).navigateToNextScreen()
        }
    }
}
