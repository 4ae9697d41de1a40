package com.caldeto.tc2.home.view

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.camera2.CamerasManager
import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo
import com.caldeto.tc2.video.model.camera.ICamera

/*
 * What the home screen reads from CamerasManager, under the names it uses.
 */

private var migrationChecked = false
private var homeSnapshots: HashMap<Long, Bitmap>? = null

/** The account is on test: the home screen asks for the test status. */
fun CamerasManager.isOnTestStatusRequired(): Boolean = hasAccountOnTest()

/** The dispatch-events service is on: the banner shows during an alarm. */
fun CamerasManager.isDispatchEventsEnabled(): Boolean = hasDispatchEvents()

/** The camera list (fetched when nothing is loaded yet). */
fun CamerasManager.getCamerasLiveData(): MutableLiveData<List<ICamera>> = getCameraListLiveData()

/** Asks the server for the camera list. */
fun CamerasManager.fetchCameras() {
    fetchCameraList()
}

/** Whether the camera migration check ran in this session. */
var CamerasManager.isMigrationChecked: Boolean
    get() = migrationChecked
    set(value) {
        migrationChecked = value
    }

/** The cameras' status by device id (the manager's camera status map). */
var CamerasManager.deviceStatusMap: HashMap<Long, CameraStatusInfo>?
    get() = cameraStatusMap
    set(value) {
        cameraStatusMap = value
    }

/** The home cards' last snapshots by device id. */
var CamerasManager.snapshotMap: HashMap<Long, Bitmap>?
    get() = homeSnapshots
    set(value) {
        homeSnapshots = value
    }
