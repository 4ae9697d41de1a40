package enrollview;

import app.view3.MvpView;

/**
 * The QR code step of a partner camera enrollment, as EnrollPartnerCameraPresenter holds it.
 */
public interface EnrollPartnerCameraView extends MvpView {
}
