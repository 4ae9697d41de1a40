/*
 * Fetches the full panel metadata and status for the session's current location and maps it into a
 * PanelStatusResponse. As a NetworkCoroutine.ResponseCallback, performRequest does the remote work
 * and returns the model or throws. The three result methods log the outcome and forward it to the
 * ResultCallback with the request model's API key. Zones and partitions are copied into app-side
 * model lists, and two panel booleans are flattened to 1/2 codes.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.network.signalr.models.partitionstatus.Partition;
import com.obrinia.wcf.PanelMetadataAndStatusResultsEx_V1;
import com.obrinia.wcf.PartitionInfo;
import com.obrinia.wcf.ZoneInfoEx;

import java.util.ArrayList;

import app.api.error.ApiFailedException;

import app.api.error.DataParseException;

import app.api.error.NoInternetException;

import app.network.NetworkCoroutine;

import app.request2.LogoutRequest2;

import app.video.callback.ResultCallback;

import app.analytics.AppHelper;

import app.session.CommonCache;

import session.SessionManager;

import logging.Logger2;

public final class PanelStatusTask implements NetworkCoroutine.ResponseCallback {

    public final ResultCallback callback;
    public final BaseRequestModel requestModel;
    public final LogoutRequest2 requestParams;

    public PanelStatusTask(LogoutRequest2 requestParams, ResultCallback callback, BaseRequestModel requestModel) {
        this.requestParams = requestParams;
        this.callback = callback;
        this.requestModel = requestModel;
    }

    @Override
    public final BaseResponseModel performRequest() throws Exception {
        boolean enabled = NetworkCoroutine.enabled;
        // The request runs only when NetworkCoroutine.TestModeCheck.isTestMode() returns true.
        // Otherwise it fails at once with NoInternetException before any remote call is made.
        if (!NetworkCoroutine.TestModeCheck.isTestMode()) {
            throw new NoInternetException();
        }
        int i10 = PanelRequestHandler.DEFAULT_CODE;
        Logger2.debug("p", "doNetworkAction");
        // Arguments are the cached session ID from CommonCache, the current location ID from
        // SessionManager, then the fixed values 1, 0L and 1. The reply carries ResultCode and
        // ResultData, checked below.
        PanelMetadataAndStatusResultsEx_V1 getPanelMetaDataAndFullStatusEx_V1 = AppHelper.soapClient.GetPanelMetaDataAndFullStatusEx_V1(CommonCache.getInstance().sessionId, SessionManager.getCurrentLocationId(), 1, 0L, 1);
        Logger2.debug("p", "soapResponse");
        int i11 = ResponseParser.DEFAULT_VALUE;
        // A null reply raises DataParseException, kept distinct from the ApiFailedException used
        // for a nonzero ResultCode.
        if (getPanelMetaDataAndFullStatusEx_V1 == null) {
            throw new DataParseException();
        }
        // Any ResultCode other than 0 is a failure. The code and ResultData travel inside the
        // ApiFailedException, so the receiver can see why.
        if (getPanelMetaDataAndFullStatusEx_V1.ResultCode.intValue() != 0) {
            throw new ApiFailedException(getPanelMetaDataAndFullStatusEx_V1.ResultCode, getPanelMetaDataAndFullStatusEx_V1.ResultData);
        }
        ArrayList<ZoneInfo> arrayList = new ArrayList<>();
        // Zones are copied in reply order, boxing the numeric zone ID, status and bypass flag to
        // Integer for ZoneInfo. An empty zone list yields an empty, non-null list.
        for (int i12 = 0; i12 < getPanelMetaDataAndFullStatusEx_V1.PanelMetadataAndStatus.Zones.size(); i12++) {
            ZoneInfoEx zoneInfoEx = getPanelMetaDataAndFullStatusEx_V1.PanelMetadataAndStatus.Zones.get(i12);
            arrayList.add(new ZoneInfo(Integer.valueOf(zoneInfoEx.ZoneID), zoneInfoEx.ZoneDescription, Integer.valueOf(zoneInfoEx.ZoneStatus), Integer.valueOf(zoneInfoEx.CanBeBypassed)));
        }
        ArrayList<Partition> arrayList2 = new ArrayList<>();
        // Partitions keep only their ID and arming state; other PartitionInfo fields are dropped.
        for (int i13 = 0; i13 < getPanelMetaDataAndFullStatusEx_V1.PanelMetadataAndStatus.Partitions.size(); i13++) {
            PartitionInfo partitionInfo = getPanelMetaDataAndFullStatusEx_V1.PanelMetadataAndStatus.Partitions.get(i13);
            arrayList2.add(new Partition(partitionInfo.PartitionID, partitionInfo.ArmingState));
        }
        PanelStatusResponse panelStatusResponse = new PanelStatusResponse();
        panelStatusResponse.zones = arrayList;
        panelStatusResponse.partitions = arrayList2;
        panelStatusResponse.lastUpdatedTimestampTicks = getPanelMetaDataAndFullStatusEx_V1.PanelMetadataAndStatus.LastUpdatedTimestampTicks;
        panelStatusResponse.configurationSequenceNumber = getPanelMetaDataAndFullStatusEx_V1.PanelMetadataAndStatus.ConfigurationSequenceNumber;
        // Booleans become codes, true to 1 and false to 2; for example, IsInACLoss true gives
        // isInACLoss 1. panelMode takes IsInLowBattery through the same mapping. A null Boolean
        // throws NullPointerException at booleanValue().
        panelStatusResponse.isInACLoss = getPanelMetaDataAndFullStatusEx_V1.PanelMetadataAndStatus.IsInACLoss.booleanValue() ? 1 : 2;
        panelStatusResponse.panelMode = getPanelMetaDataAndFullStatusEx_V1.PanelMetadataAndStatus.IsInLowBattery.booleanValue() ? 1 : 2;
        panelStatusResponse.syncSecDeviceFlag = getPanelMetaDataAndFullStatusEx_V1.PanelMetadataAndStatus.SyncSecDeviceFlag;
        panelStatusResponse.promptForImportSecuritySettings = getPanelMetaDataAndFullStatusEx_V1.PanelMetadataAndStatus.PromptForImportSecuritySettings;
        Logger2.debug("q", "response" + panelStatusResponse.toString());
        return panelStatusResponse;
    }

    /**
     * Logs a warning with the exception text, then passes the ApiFailedException on unchanged with
     * the request model's API key.
     */
    @Override
    public final void onApiFailed(ApiFailedException exception) {
        int i10 = PanelRequestHandler.DEFAULT_CODE;
        Logger2.warn("p", "getPanelMetaDataAndFullStatusEx: " + exception);
        callback.onApiError(requestModel.getApiKey(), exception);
    }

    /**
     * The result is forwarded as the generic BaseResponseModel, with no cast to
     * PanelStatusResponse in this method.
     */
    @Override
    public final void onSuccess(BaseResponseModel response) {
        int i10 = PanelRequestHandler.DEFAULT_CODE;
        Logger2.debug("p", "getPanelMetaDataAndFullStatusEx: onPostSuccess ");
        callback.onSuccess(response);
    }

    /**
     * Non-API exceptions are logged at error level with their stack trace and reported through
     * onFailure5 rather than onApiError.
     */
    @Override
    public final void onError(Exception exception) {
        int i10 = PanelRequestHandler.DEFAULT_CODE;
        Logger2.error("p", "getPanelMetaDataAndFullStatusEx: onPostFault ", exception);
        callback.onFailure5(requestModel.getApiKey(), exception);
    }
}
