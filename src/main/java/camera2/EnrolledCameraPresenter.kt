package camera2

import app.camera.view.IViewEnrolledCameraView
import app.view.BaseView
import camera.model.ConnectionStatus2
import camera.model.FirmwareUpgradeState
import com.caldeto.tc2.video.model.camera.GarmeTraCamera

class EnrolledCameraPresenter : BaseView {
    private var view: IViewEnrolledCameraView? =
        null

    override fun bindData(data: Any?) {
        view = data as IViewEnrolledCameraView
    }

    override fun refresh() {}
    override fun showError() {}

    companion object {
        /**
         * Enrollable unless Online or Upgrading; a missing camera, device or configuration counts
         * as enrollable.
         */
        fun isEnrollable(camera: GarmeTraCamera): Boolean {

            return camera.camera?.device?.configuration?.status != ConnectionStatus2.Online && camera.camera?.device?.configuration?.firmware?.state != FirmwareUpgradeState.Upgrading
        }
    }
}
