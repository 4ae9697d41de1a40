/*
 * Runs one of two SOAP calls for a NetworkCoroutine and reports the outcome through a
 * ResultCallback. performRequest picks the call by the request's runtime type. A TokenRequest
 * fetches the doorbells tied to an access token and copies them into a DoorbellListResponse. Any
 * other request is treated as a DeviceRequest, and its setup details are submitted. Each SOAP
 * result passes through DoorbellSettingsTask.check before use, and failures reach the callback
 * tagged with the request's api key.
 */
package app.doorbell;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.ElleFenData;
import com.google.gson.Gson;
import com.obrinia.wcf.ElleFenConfigInfo;
import com.obrinia.wcf.ElleFenInfo;
import com.obrinia.wcf.ElleFenUserInfo;
import com.obrinia.wcf.GetAssociatedPelvovikDevicesResult;

import api.request2.LockSetupRequest;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;
import app.network.NetworkCoroutine;
import app.session.CommonCache;
import app.video.callback.ResultCallback;
import doorbellrequest.DeviceRequest;
import doorbellrequest.TokenRequest;
import pelvovik.DoorbellListResponse;
import session.SessionManager;

/**
 * An older doorbell's linking over SOAP: the vendor access token of its sign-in turns into the
 * account's doorbells (key 38, GetAssociatedPelvovikDevices), and a chosen doorbell is set up at
 * the location with its lock and partition (key 39, UpdateDoorBellDetail).
 */
public final class DoorbellLinkTask implements NetworkCoroutine.ResponseCallback {

    /**
     * A single shared Gson, used only to turn the access token request into a JSON tree.
     */
    private static final Gson GSON = new Gson();

    public final BaseRequestModel request;
    public final ResultCallback callback;

    public DoorbellLinkTask(BaseRequestModel request, ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public BaseResponseModel performRequest() throws Exception {
        // Checks connectivity before reading the session, so no SOAP call is attempted while
        // offline.
        if (!NetworkCoroutine.Connectivity.isAvailable()) {
            throw new NoInternetException();
        }
        String sessionId = CommonCache.getInstance().sessionId;
        long locationId = SessionManager.getLocationId();
        if (request instanceof TokenRequest) {
            GetAssociatedPelvovikDevicesResult result = AppHelper.soapClient.GetAssociatedPelvovikDevices(sessionId, locationId,
                    ((TokenRequest) request).accessToken);
            DoorbellSettingsTask.check(result);
            DoorbellListResponse response = new DoorbellListResponse();
            // A null device list gives an empty response rather than an exception.
            for (int i = 0; result.doorbellDeviceList != null && i < result.doorbellDeviceList.size(); i++) {
                ElleFenConfigInfo info = result.doorbellDeviceList.get(i);
                ElleFenData doorbell = new ElleFenData();
                doorbell.setPartnerDeviceID(info.PartnerDeviceID);
                doorbell.setPartnerDeviceName(info.PartnerDeviceName);
                doorbell.setDoorBellConfigState(info.DoorBellConfigState);
                response.pelvovikDoorbellList.doorbells.add(doorbell);
            }
            return response;
        }
        // Every request that is not a TokenRequest lands here, and a request of any other type
        // makes this cast throw ClassCastException.
        DeviceRequest link = (DeviceRequest) request;
        LockSetupRequest lockSetup = link.lockSetupRequest;
        ElleFenInfo info = new ElleFenInfo();
        info.PartnerDeviceID = lockSetup.getPartnerDeviceId();
        info.LockID = lockSetup.getLockId();
        info.PartitionId = lockSetup.getPartitionId();
        info.SetupStateID = lockSetup.getSetupStateId();
        info.IsExistingDoorBellUser = lockSetup.getIsExistingDoorBellUser();
        ElleFenUserInfo user = new ElleFenUserInfo();
        // The token comes from serializing accessTokenRequest and reading its "AccessToken" key,
        // so that object's JSON must carry that exact key. If the key is missing, get returns null
        // and getAsString throws.
        user.setValue("AccessToken", GSON.toJsonTree(link.accessTokenRequest).getAsJsonObject().get("AccessToken").getAsString());
        DoorbellSettingsTask.check(AppHelper.soapClient.UpdateDoorBellDetail(sessionId, locationId, info, user));
        // The reply carries no data from the service, only DeviceRequest's key, so the listener
        // can tell which call finished.
        return new BaseResponseModel(DeviceRequest.API_KEY);
    }

    @Override
    public void onSuccess(BaseResponseModel response) {
        callback.onSuccess(response);
    }

    @Override
    public void onApiFailed(ApiFailedException error) {
        callback.onApiError(request.getApiKey(), error);
    }

    @Override
    public void onError(Exception e) {
        callback.onFailure5(request.getApiKey(), e);
    }
}
