package camera2

import app.view.BaseView
import com.caldeto.tc2.video.garmetra.enrollment.view.ISetupNotificationView

class SetupNotificationPresenter : BaseView {
    private var view: ISetupNotificationView? = null

    /**
     * data must be an ISetupNotificationView; null or another type throws.
     */
    override fun bindData(data: Any?) {
        view = data as ISetupNotificationView
    }

    /** Keeps the screen given, as bindData does. */
    override fun attachView(view: Any?) {
        bindData(view)
    }

    /** The screen this presenter serves (attachView / bindData must have run). */
    val mNotificationView: ISetupNotificationView
        get() = view!!

    override fun refresh() {}
    override fun showError() {}

    /** This presenter keeps its view to itself; it hands no MvpView out. */
    override fun getView(): app.view3.MvpView? = null
}
