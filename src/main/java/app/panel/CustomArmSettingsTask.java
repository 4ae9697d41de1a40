/*
 * Fetches custom arm settings for one location and device over the SOAP client and turns them into
 * a ZoneCountResponse of bypassable zones. performRequest does the blocking call and throws on
 * every non-success path. The three on* overrides pass each outcome to the caller's
 * ResultCallback, and failures are tagged with the request's API key. A nonzero result code
 * becomes ResultNotReceivedException or ApiFailedException, and a null reply becomes
 * DataParseException.
 */
package app.panel;

import android.text.TextUtils;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.ZoneCountResponse;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.obrinia.wcf.CustomArmSettingsResult;
import com.obrinia.wcf.ZoneWithBypassInfo;

import java.util.ArrayList;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.api.error.NoInternetException;
import app.api.error.ResultNotReceivedException;
import config.ServerEnvironment;
import logging.Logger2;
import app.network.NetworkCoroutine;
import app.request2.CustomArmSettingsRequest;
import app.session.CommonCache;
import app.video.callback.ResultCallback;

/**
 * request supplies only the API key for the error callbacks; armSettingsRequest supplies the
 * location and device IDs for the call.
 */
public final class CustomArmSettingsTask implements NetworkCoroutine.ResponseCallback {    public final BaseRequestModel request;
    public final CustomArmSettingsRequest armSettingsRequest;
    public final ResultCallback callback;

    public CustomArmSettingsTask(CustomArmSettingsRequest armSettingsRequest, ResultCallback callback, BaseRequestModel request) {
        this.armSettingsRequest = armSettingsRequest;
        this.callback = callback;
        this.request = request;
    }    @Override    public final BaseResponseModel performRequest() throws Exception {
        // Nothing is sent unless TestModeCheck.isTestMode() returns true; otherwise
        // NoInternetException is thrown before the SOAP client is touched. When the environment
        // list has no "prod", SOAP logging is switched on.
        if (!NetworkCoroutine.TestModeCheck.isTestMode()) {
            throw new NoInternetException();
        } else if (!ServerEnvironment.environments.contains("prod")) {
            AppHelper.soapClient.enableLogging = true;
        }

        // A null or empty location ID is sent as -1. A non-numeric one makes Long.parseLong throw
        // NumberFormatException, which leaves performRequest.
        CustomArmSettingsResult customArmSettings = AppHelper.soapClient.GetCustomArmSettings(
                CommonCache.getInstance().sessionId,
                TextUtils.isEmpty(armSettingsRequest.getLocationId()) ? -1L : Long.parseLong(armSettingsRequest.getLocationId())
                , armSettingsRequest.getDeviceId());
        if (customArmSettings != null) {
            // Any nonzero ResultCode is logged and thrown; only 0 goes on to build the response.
            if (customArmSettings.ResultCode.intValue() != 0) {
                Logger2.error("q", "parseDisArmSecuritySystem error::" + customArmSettings.ResultData);
                // Codes 4101 and -4113 map to ResultNotReceivedException with the int code. Every
                // other nonzero code maps to ApiFailedException with the boxed code and
                // ResultData.
                if (customArmSettings.ResultCode.intValue() == 4101 || customArmSettings.ResultCode.intValue() == -4113) {
                    throw new ResultNotReceivedException(customArmSettings.ResultCode.intValue(), customArmSettings.ResultData);
                } else {
                    throw new ApiFailedException(customArmSettings.ResultCode, customArmSettings.ResultData);
                }
            }
            ZoneCountResponse zoneCountResponse = new ZoneCountResponse();
            ArrayList<ZoneInfo> arrayList = new ArrayList<>();
            // CustomArmDetails and its ZonesList must be non-null here. Each zone is copied with
            // its bypass flag, ID and status, and every copy is marked bypassable (1) and
            // temporary, whatever the server sent.
            for (ZoneWithBypassInfo zoneWithBypassInfo : customArmSettings.CustomArmDetails.ZonesList) {
                ZoneInfo zoneInfo = new ZoneInfo();
                zoneInfo.setBypassed(zoneWithBypassInfo.ByPass);
                zoneInfo.setZoneId(zoneWithBypassInfo.ZoneID);
                zoneInfo.setZoneStatus(zoneWithBypassInfo.ZoneStatus);
                zoneInfo.setCanBeBypassed(1);
                zoneInfo.isTemporary = true;
                arrayList.add(zoneInfo);
            }
            // The response carries the arm mode in totalCount and the arm delay in pageNumber, so
            // readers of this response must take those fields with that meaning.
            zoneCountResponse.totalCount = customArmSettings.CustomArmDetails.ArmMode;
            zoneCountResponse.pageNumber = customArmSettings.CustomArmDetails.ArmDelay;
            zoneCountResponse.zones = arrayList;
            return zoneCountResponse;
        }
        // A null reply from the SOAP client is reported as DataParseException.
        throw new DataParseException();
    }

    @Override
    public final void onApiFailed(ApiFailedException apiFailedException) {
        Logger2.error("p", "getCustomArmSettings onPostAPIFailure: " + apiFailedException);
        // API failures reach the caller through onApiError with the request's API key.
        callback.onApiError(request.getApiKey(), apiFailedException);
    }

    @Override
    public final void onSuccess(BaseResponseModel baseResponseModel) {
        Logger2.info("p", "getCustomArmSettings onPostSuccess");
        callback.onSuccess(baseResponseModel);
    }

    @Override
    public final void onError(Exception exc) {
        // Any other exception goes to onFailure5 before the fault is logged.
        callback.onFailure5(request.getApiKey(), exc);
        Logger2.info("p", "getCustomArmSettings onPostFault");
    }
}
