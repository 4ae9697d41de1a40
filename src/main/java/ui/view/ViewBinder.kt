package ui.view

import app.view3.MvpView
import client.ViewClientMvp
import presenter.BasePresenter2
import ee.DealerMessagesView

// Kind 0 binds a DealerMessagesView, which may be null; any other kind binds a ViewClientMvp, which must be set
class ViewBinder(private val kind: Int): BasePresenter2() {
    private var view: MvpView? = null

    /** The screen last bound through bindData, as the screen reads it back (e.g. dealer messages). */
    @JvmField
    var attachedView: Any? = null

    /** Binding a screen attaches it as this presenter's view. */
    override fun bindData(data: Any?) {
        attachView(data)
        attachedView = data
    }

    override fun attachView(view: Any?) {
        if (kind == 0) {
            this.view = view as DealerMessagesView?
        } else {
            // Casting null to the non-null ViewClientMvp throws here, so these kinds must never be
            // attached with null.
            this.view = view as ViewClientMvp
        }
    }

    override fun getView(): MvpView? {
        return if (kind == 0) {
            this.view as DealerMessagesView?
        } else {
            // A null view throws at the !! below, so getView never returns null for these kinds.
            val mvpView = this.view as ViewClientMvp?
            mvpView!!
        }
    }
}
