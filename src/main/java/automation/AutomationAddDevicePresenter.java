/*
 * Presenter for adding automation devices and checking a location's dealer branding. It turns
 * screen actions into requests sent through SubscriptionManager and turns responses into calls on
 * the view. Each method casts the single view field to the interface it needs: DealerView for the
 * schema, name and branding methods, and DeviceItemView for adding a device. A method may only be
 * called while a view of the matching type is attached.
 */
package automation;

import app.dealer.model.DealerMessageDetailResponse;

import com.caldeto.tc2.automation.common.data.model.request.AutomationNewDeviceRequest;

import app.automation.AutomationApiDispatcher;
import app.automation.view.DeviceItemView;
import app.api2.SubscriptionManager;
import app.request.InterfaceSchemaRequest;
import app.config2.ApiRequestDispatcher;
import app.view3.MvpView;
import dealer.DealerView;

import presenter.BasePresenter2;

public final class AutomationAddDevicePresenter extends BasePresenter2 {

    /**
     * Fixed at construction: 0 takes the view as a plain MvpView, and every other value takes it
     * as a DealerView.
     */
    public final int viewType;
    public MvpView view;

    public AutomationAddDevicePresenter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final void setView(Object o) {
        // For any viewType but 0, the object must be a DealerView, or the cast throws
        // ClassCastException here rather than at first use.
        switch (viewType) {
            case 0:
                view = (MvpView) o;
                break;
            case 1: default:
                view = (DealerView) o;
                break;
        }
    }

    @Override
    public final MvpView getView() {
        switch (viewType) {
            case 0:
                return view;
                case 1: default:
                    return (DealerView) view;
        }
    }

    /**
     * The reply goes to the callback the DealerView supplies, so view must be a DealerView when
     * this runs.
     */
    public final void requestNewDevices() {
        InterfaceSchemaRequest request = new InterfaceSchemaRequest();
        SubscriptionManager.INSTANCE.makeRequest(request,
                ApiRequestDispatcher.getInstance(), ((DealerView) view).getCallback(), true);
    }

    public final void addNewDevice(long mDeviceInterfaceID, long mLocationID,
                      int mAutomationDeviceType, boolean mReplace) {
        AutomationNewDeviceRequest request =
                new AutomationNewDeviceRequest(mDeviceInterfaceID, mLocationID,
                        mAutomationDeviceType, mReplace);

        // The DeviceItemView's status info receives the reply. The request takes interface id,
        // location id, device type and replace flag in that order.
        SubscriptionManager.INSTANCE.makeRequest(request, AutomationApiDispatcher.getInstance()
                , ((DeviceItemView) view).getStatusInfo(), true);
    }

    /** Adds (or, with replace, reassigns) a device, passed on as the add-device screen passes them. */
    public final void addDevice(long locationId, long deviceInterfaceId, int automationDeviceType, boolean replace) {
        addNewDevice(locationId, deviceInterfaceId, automationDeviceType, replace);
    }

    public final void handleNameResult(DealerMessageDetailResponse result) {
        // A null result is ignored and the view is left unchanged. A non-empty code shows the name
        // error, while a null or empty code shows success.
        if (result != null) {
            String mErrorCode = result.code;
            if (mErrorCode != null && !mErrorCode.isEmpty())
                ((DealerView) view).showNameError();
            else
                ((DealerView) view).showNameSuccess();
        }
    }

    /** Asks for the dealer's branding (interface schema, key 84); the view gets it in onCompleted. */
    public final void fetchDealerInfo() {
        requestNewDevices();
    }

    /**
     * A branding response with a company name or a logo means the location has a (sub-)dealer:
     * the view shows its dealer card, otherwise it hides it.
     */
    public final void checkForSubDealer(DealerMessageDetailResponse response) {
        if (response == null) {
            return;
        }
        boolean hasName = response.code != null && !response.code.isEmpty();
        // A logo counts only when enabled is true and message is non-empty, so a disabled entry
        // with a message hides the card unless code holds a name.
        boolean hasLogo = response.enabled && response.message != null && !response.message.isEmpty();
        if (hasName || hasLogo) {
            ((DealerView) view).actionOnIsDealer();
        } else {
            ((DealerView) view).actionOnIsNotDealer();
        }
    }
}
