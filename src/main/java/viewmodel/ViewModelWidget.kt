package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.camera2.CamerasManager
import camera.model.CameraType
import com.caldeto.tc2.core.utils.CameraIdUtils
import com.caldeto.tc2.home.data.model.WidgetData
import com.caldeto.tc2.video.model.camera.ICamera

/**
 * View model of the home card camera selection: the location's cameras (header rows left out),
 * each paired with whether the home card shows it (its id is among the card's selected camera
 * ids). Emits again whenever the camera list changes; null while no list has been loaded.
 */
class ViewModelWidget : ViewModel() {

    fun fetchWidgetData(widgetData: WidgetData?): LiveData<ArrayList<Pair<ICamera, Boolean>>?> {
        val cameraList = CamerasManager.getCameraListLiveData()
        if (cameraList.value == null) {
            CamerasManager.fetchCameraList()
        }
        return Transformations.map(cameraList) { cameras ->
            cameras?.let {
                val selectedIds = widgetData?.selectedCameraIds
                val result = ArrayList<Pair<ICamera, Boolean>>()
                for (camera in it) {
                    if (camera.streamState == CameraType.camera_label) continue
                    val selected = selectedIds?.contains(CameraIdUtils.getCameraId(camera)) == true
                    result.add(Pair(camera, selected))
                }
                result
            }
        }
    }
}
