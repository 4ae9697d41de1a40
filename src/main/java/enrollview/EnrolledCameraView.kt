package enrollview

/**
 * The screen that shows a just enrolled partner camera: it redraws the camera's status (online
 * state and signal) when that changes.
 */
interface EnrolledCameraView {
    fun updateCameraStatusView()

    /** The callback the camera's requests report to (the screen itself). */
    fun getEnrollmentListener(): app.api2.SubscriptionCallback
}
