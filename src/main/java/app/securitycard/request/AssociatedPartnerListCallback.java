/*
 * Handles the reply to an associated partner devices request, retried by RetryingCallback with the
 * given count and codes. On success it walks the partner list for the request's location. Partner
 * id 2 becomes an enrollment stored in CommonCache; partner id 7 becomes geofence data set on the
 * location, then registered or removed in RegistrationManager; other ids are skipped. The caller's
 * ResultCallback then gets a new AssociatedPartnerDevicesResponse, while failures and API errors
 * reach it tagged with the request's API key.
 */
package app.securitycard.request;

import app.video.callback.ResultCallback;
import app.api.error.ApiFailedException;
import app.session.CommonCache;

import app.data.request.LocationPoint;
import app.geofence.RegistrationManager;
import logging.Logger2;
import app.network.RetryingCallback;
import session.SessionManager;
import app.analytics.AppHelper;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.Geofence;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.LocationModuleFlags;
import com.caldeto.tc2.core.data.model.ElleFenEnrollment;
import com.caldeto.tc2.core.data.model.request.main.AssociatedPartnerDevicesRequest;
import com.caldeto.tc2.core.data.model.response.main.AssociatedPartnerDevicesResponse;
import com.caldeto.tc2.core.data.model.response.main.PartnerInfo;
import com.caldeto.tc2.core.data.model.response.main.PartnerListResult;

import java.text.ParseException;

public final class AssociatedPartnerListCallback extends RetryingCallback {

    public final ResultCallback callback;
    public final BaseRequestModel request;
    /**
     * Source of the location id used for every cache and registration step below.
     */
    public final AssociatedPartnerDevicesRequest partnerRequest;

    /**
     * request and partnerRequest are separate arguments; request only supplies the API key on the
     * failure paths.
     */
    public AssociatedPartnerListCallback(int retryCount, int[] retryCodes, ResultCallback associatedPartnerDetailsCallback, AssociatedPartnerDevicesRequest request, AssociatedPartnerDevicesRequest partnerRequest) {
        super(retryCount, retryCodes);
        this.callback = associatedPartnerDetailsCallback;
        this.request = request;
        this.partnerRequest = partnerRequest;
    }

    @Override
    public final void onSuccess(Object body) {
        PartnerListResult partnerListResult = (PartnerListResult) body;
        Logger2.logDebug("e", "getAssociatedPartnerDevices: onPostSuccess");

        Long locationId = partnerRequest.getLocationID();
        Logger2.logDebug("f", "Enter parseAssociatedPartner:" + partnerListResult.toString());
        AssociatedPartnerDevicesResponse associatedPartnerDevicesResponse = new AssociatedPartnerDevicesResponse();

        for (PartnerInfo partnerInfo : partnerListResult.getPartnerList()) {
            int partnerId = partnerInfo.getPartnerID();
            if (partnerId == 2) {
                ElleFenEnrollment enrollment = new ElleFenEnrollment(partnerInfo.getClientID());
                enrollment.setSetupStateID(partnerInfo.getSetupStateID());
                enrollment.setAccessToken(partnerInfo.getAccessToken());
                enrollment.setCallBackUrl(partnerInfo.getCallBackUrl());
                // intValue unboxing throws NullPointerException if the device id is null.
                enrollment.setDeviceId(partnerInfo.getDeviceId().intValue());
                // setPelvovikNewFlow gets true only when isExistingPelvovikUser returns 0.
                enrollment.setPelvovikNewFlow(partnerInfo.isExistingPelvovikUser().intValue() == 0);
                CommonCache.getInstance();
                partnerInfo.getMaxDeviceSupported().intValue();
                CommonCache.getInstance().addEnrollment(enrollment, locationId);
            } else if (partnerId == 7) {
                Geofence geofence = new Geofence();
                geofence.setMaxDeviceSupported(partnerInfo.getMaxDeviceSupported());

                // A parse error is only logged, so the geofence keeps whatever fields were set
                // before the failure and is still stored on the location.
                try {
                    AppHelper.parseGeofenceJson(partnerInfo.getAdditionalInfo(), geofence);
                } catch (ParseException e) {
                    Logger2.logDebug("f", e.toString());
                }

                Logger2.logDebug("f", "geofence values::" + geofence.toString());
                Location location = SessionManager.getLocationById(locationId);
                // For an unknown location id the geofence is dropped and no registration changes.
                if (location != null) {
                    location.setGeoFenceInfo(geofence);
                    LocationModuleFlags locationModuleFlags = location.getLocationModuleFlags();
                    // Only security locations act here. Geofence status 2 registers or updates a
                    // flagged point built from the geofence's id, coordinates and radius, keyed by
                    // location id. Status 3 removes the registration by geofence id; any other
                    // status only stores the geofence.
                    if (locationModuleFlags.isSecurity() && locationModuleFlags.getGeofenceStatusForLocation().intValue() == 2) {
                        LocationPoint locationPoint = new LocationPoint();
                        locationPoint.label = geofence.getGeofenceID();
                        locationPoint.latitude = geofence.getLatitude();
                        locationPoint.longitude = geofence.getLongitude();
                        locationPoint.radius = geofence.getRadius();
                        locationPoint.flagged = true;
                        RegistrationManager.instance.registerOrUpdate(locationId, locationPoint);
                    } else if (locationModuleFlags.isSecurity() && locationModuleFlags.getGeofenceStatusForLocation().intValue() == 3) {
                        RegistrationManager.instance.removeRegistration(geofence.getGeofenceID());
                    }
                }
            }
        }

        // Reached only after the whole list is processed; an exception inside the loop skips it.
        this.callback.onSuccess(associatedPartnerDevicesResponse);
    }

    @Override
    public final void onFailure2(String errorMessage) {
        Logger2.logError("e", "onFailure: " + errorMessage);
        Exception exception = new Exception(errorMessage);
        int apiKey = this.request.getApiKey();
        this.callback.onFailure5(apiKey, exception);
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "e");
        int apiKey = this.request.getApiKey();
        this.callback.onApiError(apiKey, apiFailedException);
    }
}
