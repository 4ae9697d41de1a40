/*
 * Presenter that sends a remove-partner-camera request through CameraRequestHandler, using the
 * session of its view.
 */
package automation;

import util.ViewFinder;
import app.api2.SubscriptionManager;
import app.camera.callbacks.CameraRequestHandler;
import app.session2.SessionProvider;
import app.view3.MvpView;

import com.caldeto.tc2.core.data.model.request.camera.RemovePartnerCameraRequest;

import presenter.BasePresenter2;

public final class CameraRemovePresenter extends BasePresenter2 {

	public final int viewType;
	public MvpView view;

	public CameraRemovePresenter(int viewType) {
		super();
		this.viewType = viewType;
	}

	@Override
	public final void setView(Object o) {
		// viewType 0 keeps the view as an MvpView. Any other value requires a SessionProvider,
		// which removePartnerCamera casts to for its session.
		switch (viewType) {
			case 0:
				view = (MvpView) o;
				break;
			case 1: default:
				view = (SessionProvider) o;
				break;
		}
	}

	@Override
	public final MvpView getView() {
		switch (viewType) {
			case 0:
				return view;
			case 1: default:
				return (SessionProvider) view;
		}
	}

	public final void removePartnerCamera() {
		ViewFinder.getInstance();
		RemovePartnerCameraRequest request = new RemovePartnerCameraRequest(
				10, null);

		SubscriptionManager.INSTANCE.makeRequest(request, CameraRequestHandler.getInstance(),
				((SessionProvider) view).getSession());
	}
}
