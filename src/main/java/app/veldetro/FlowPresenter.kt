package app.veldetro

import app.sort.VeldetroLoginView
import app.view3.MvpView

import presenter.BasePresenter

class FlowPresenter : BasePresenter() {
  var loginView: VeldetroLoginView? = null

  override fun attachView(baseView: Any) {
    // Throws ClassCastException for any view that is not a VeldetroLoginView.
    loginView = baseView as VeldetroLoginView?
  }

  override fun getView(): VeldetroLoginView =
    loginView!!

}
