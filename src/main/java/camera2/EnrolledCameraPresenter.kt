package camera2

import enrollview.EnrolledCameraView
import app.view.BaseView
import camera.model.CameraConnectionStatus
import camera.model.FirmwareUpgradeState
import com.caldeto.tc2.video.model.camera.GarmeTraCamera

class EnrolledCameraPresenter : BaseView {
    private var view: EnrolledCameraView? =
        null

    override fun bindData(data: Any?) {
        view = data as EnrolledCameraView
    }

    /** The screen given to bindData. */
    val mEnrollView: EnrolledCameraView
        get() = view!!

    override fun refresh() {}
    override fun showError() {}

    /** This presenter keeps its view to itself; it hands no MvpView out. */
    override fun getView(): app.view3.MvpView? = null

    /** Notifications can't be managed while the camera is offline or upgrading. */
    fun isNotificationManagementDisabled(camera: GarmeTraCamera): Boolean =
        camera.camera?.device?.configuration?.status != CameraConnectionStatus.Online ||
            camera.camera?.device?.configuration?.firmware?.state == FirmwareUpgradeState.Upgrading

    companion object {
        /**
         * Enrollable unless Online or Upgrading; a missing camera, device or configuration counts
         * as enrollable.
         */
        fun isEnrollable(camera: GarmeTraCamera): Boolean {

            return camera.camera?.device?.configuration?.status != CameraConnectionStatus.Online && camera.camera?.device?.configuration?.firmware?.state != FirmwareUpgradeState.Upgrading
        }
    }
}
