/*
 * Fetches the zones and their states over the SOAP client for the session's current location and
 * turns them into a ZonesResponse of ZoneInfo entries. performRequest does the call, and the three
 * on* overrides relay success, API failure and other exceptions to the caller's ResultCallback,
 * tagging failures with the request's API key. Result code 4101 becomes
 * ResultNotReceivedException, any other nonzero code becomes ApiFailedException, and a null reply
 * becomes DataParseException.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.home.data.model.response.ZonesResponse;
import com.obrinia.wcf.GetZonesListInStateExResult;
import com.obrinia.wcf.ZoneStatusInfoEx;

import java.util.ArrayList;

import session.SessionManager;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.api.error.NoInternetException;
import app.api.error.ResultNotReceivedException;
import config.ServerEnvironment;
import logging.Logger2;
import app.network.NetworkCoroutine;
import app.request2.SessionRequest;
import app.session.CommonCache;
import app.video.callback.ResultCallback;

/**
 * request supplies the API key for the error callbacks; zonesRequest is only checked for null.
 */
public final class ZonesListTask implements NetworkCoroutine.ResponseCallback {    public final BaseRequestModel request;
    public final SessionRequest zonesRequest;
    public final ResultCallback callback;

    public ZonesListTask(SessionRequest zonesRequest, ResultCallback callback, BaseRequestModel request) {
        this.zonesRequest = zonesRequest;
        this.callback = callback;
        this.request = request;
    }    @Override    public final BaseResponseModel performRequest() throws Exception {
        // Uses the same gate as CustomArmSettingsTask: no call is made unless isTestMode() returns
        // true, and environments without "prod" turn on SOAP logging.
        if (!NetworkCoroutine.TestModeCheck.isTestMode()) {
            throw new NoInternetException();
        } else if (!ServerEnvironment.environments.contains("prod")) {
            AppHelper.soapClient.enableLogging = true;
        }

        // Throws NullPointerException if zonesRequest is null; none of its fields are used.
        this.zonesRequest.getClass();
        // The location comes from SessionManager, not from the request, and the last two arguments
        // are fixed at 1 and 0.
        GetZonesListInStateExResult getZonesListInStateExResult = AppHelper.soapClient.GetZonesListInStateEx(CommonCache.getInstance().sessionId, SessionManager.getLocationId(), 1, 0);
        if (getZonesListInStateExResult != null) {
            // Only ResultCode 0 builds a response. Each returned zone becomes a ZoneInfo with its
            // flags, ID, type, status and bypass ability, and ZoneStatus.Zones must be non-null.
            if (getZonesListInStateExResult.ResultCode.intValue() == 0) {
                ArrayList<ZoneInfo> arrayList = new ArrayList<>();
                for (ZoneStatusInfoEx zoneStatusInfoEx : getZonesListInStateExResult.ZoneStatus.Zones) {
                    arrayList.add(new ZoneInfo(zoneStatusInfoEx.ZoneFlags, zoneStatusInfoEx.ZoneID, zoneStatusInfoEx.ZoneTypeId, zoneStatusInfoEx.ZoneStatus, zoneStatusInfoEx.CanBeBypassed));
                }
                ZonesResponse zonesResponse = new ZonesResponse();
                zonesResponse.zones = arrayList;
                return zonesResponse;
            }
            // Nonzero codes are logged together with the result data before they are thrown.
            Logger2.error("q", "result.ResultCode" + getZonesListInStateExResult.ResultCode + "result.ResultData::" + getZonesListInStateExResult.ResultData);
            // Only 4101 maps to ResultNotReceivedException here; -4113 and every other nonzero
            // code become ApiFailedException.
            if (getZonesListInStateExResult.ResultCode.intValue() == 4101) {
                throw new ResultNotReceivedException(getZonesListInStateExResult.ResultCode.intValue(), getZonesListInStateExResult.ResultData);
            }
            throw new ApiFailedException(getZonesListInStateExResult.ResultCode, getZonesListInStateExResult.ResultData);
        }
        throw new DataParseException();
    }

    @Override
    public final void onApiFailed(ApiFailedException apiFailedException) {
        Logger2.error("p", "onPostAPIFailure: " + apiFailedException);
        // API failures are passed to onApiError with the request's API key.
        callback.onApiError(request.getApiKey(), apiFailedException);
    }

    @Override
    public final void onSuccess(BaseResponseModel baseResponseModel) {
        Logger2.info("p", "getZonesListInStateEx onPostSuccess");
        callback.onSuccess(baseResponseModel);
    }

    @Override
    public final void onError(Exception exc) {
        // Other exceptions go to onFailure5 with the API key, and the fault is logged afterwards.
        callback.onFailure5(request.getApiKey(), exc);
        Logger2.info("p", "getZonesListInStateEx onPostFault");
    }
}
