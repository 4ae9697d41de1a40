/*
 * Collects the camera ports of the entries marked selected and stores them on the activity's
 * widget data.
 */
package com.caldeto.tc2.home.view

import com.caldeto.tc2.core.utils.CameraIdUtils
import com.caldeto.tc2.video.model.camera.ICamera
import kotlin.Pair

class SelectedCameraIdsCallback(private val activity: WidgetActivity) :
    (ArrayList<Pair<ICamera, Boolean>>?) -> Unit {

    override fun invoke(ids: ArrayList<Pair<ICamera, Boolean>>?) {
        val selectedIds = ArrayList<Long>()
        // A null list stores an empty array, so [(c1, true), (c2, false)] stores c1's port only.
        ids?.forEach {
            if (it.second) {
                selectedIds.add(CameraIdUtils.getCameraPort(it.first))
            }
        }
        activity.widgetData.selectedCameraIds = selectedIds.toLongArray()
    }
}
