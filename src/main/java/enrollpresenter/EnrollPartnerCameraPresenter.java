package enrollpresenter;

import enrollview.EnrollPartnerCameraView;
import presenter.BasePresenter2;

/**
 * Presenter of the partner camera QR code step: it holds the step's view and the log tag its
 * replies are logged under.
 */
public final class EnrollPartnerCameraPresenter extends BasePresenter2 {

    public final String logTag = EnrollPartnerCameraPresenter.class.getSimpleName();

    public EnrollPartnerCameraView view;

    public EnrollPartnerCameraPresenter() {
    }
}
