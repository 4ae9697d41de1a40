package enrollpresenter;

import enrollview.EnrollPartnerCameraView;
import presenter.BasePresenter2;
import app.api2.SubscriptionCallback;
import java.lang.ref.WeakReference;

/**
 * Presenter of the partner camera QR code step: it holds the step's view and the log tag its
 * replies are logged under.
 */
public final class EnrollPartnerCameraPresenter extends BasePresenter2 {

    public final String logTag = EnrollPartnerCameraPresenter.class.getSimpleName();

    public EnrollPartnerCameraView view;

    public EnrollPartnerCameraPresenter() {
    }
    /** The step's view as the callback of its requests (empty when the view takes no results). */
    public WeakReference<SubscriptionCallback> getListenerRef() {
        return new WeakReference<>(view instanceof SubscriptionCallback ? (SubscriptionCallback) view : null);
    }
}
