/*
 * Processes a multi-location list of associated partners. For each location, and each partner
 * within it, the partner ID decides whether data goes into the CommonCache singleton, into the
 * location's geofence and registrations, or into the response. Only the geofence callback URL ends
 * up in the returned AssociatedPartnerDevicesMultiResponse; the rest is written to shared state as
 * each partner is handled. Partner IDs without a case are skipped. Failures are logged and
 * reported with the request's API key, and retries belong to RetryingCallback.
 */
package app.securitycard.request;

import app.network.RetryingCallback;

import android.util.LongSparseArray;

import androidx.appcompat.widget.LogMessages;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.Geofence;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.LocationModuleFlags;
import com.caldeto.tc2.core.data.model.ElleFenEnrollment;
import com.caldeto.tc2.core.data.model.request.main.AssociatedPartnerDevicesMultiRequest;
import com.caldeto.tc2.core.data.model.response.main.AssociatedPartnerDevicesMultiResponse;
import com.caldeto.tc2.core.data.model.response.main.PartnerInfo;
import com.caldeto.tc2.core.data.model.response.main.PartnerListMultiLocationResult;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

import auth.AssociatedPartnersCallback;

import app.analytics.AppHelper;

import app.api.error.ApiFailedException;

import app.data.request.LocationPoint;

import app.geofence.RegistrationManager;

import app.session.CommonCache;

import app.video.callback.ResultCallback;

import session.SessionManager;

import logging.Logger2;

public final class AssociatedPartnerDevicesCallback extends RetryingCallback<PartnerListMultiLocationResult> {

    public final ResultCallback callback;
    public final BaseRequestModel request;

    /**
     * The constructor narrows its inputs to AssociatedPartnersCallback and
     * AssociatedPartnerDevicesMultiRequest, but the fields keep the wider ResultCallback and
     * BaseRequestModel types.
     */
    public AssociatedPartnerDevicesCallback(int maxRetries, AssociatedPartnersCallback callback, AssociatedPartnerDevicesMultiRequest request, int... retryHttpCodes) {
        super(maxRetries, retryHttpCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(PartnerListMultiLocationResult partnerListMultiLocationResult) {
        ResultCallback resultCallback = this.callback;
        int i = AppHelper.DEFAULT_CODE;
        Logger2.debug("f", "Enter parseMultiAssociatedPartner:" + partnerListMultiLocationResult.toString());
        AssociatedPartnerDevicesMultiResponse associatedPartnerDevicesMultiResponse = new AssociatedPartnerDevicesMultiResponse();
        // The outer loop walks locations, and every partner inside is applied with that location's
        // ID. A partner type appearing under two locations therefore fills two separate cache
        // entries.
        for (int i10 = 0; i10 < partnerListMultiLocationResult.getPartnerListMultiLocation().size(); i10++) {
            Long locationId = partnerListMultiLocationResult.getPartnerListMultiLocation().get(i10).getLocationId();
            Iterator<PartnerInfo> it = partnerListMultiLocationResult.getPartnerListMultiLocation().get(i10).getPartnerList().iterator();
            while (it.hasNext()) {
                PartnerInfo next = it.next();
                // Partner data is cached per location, keyed by the partner type
                switch (next.getPartnerID()) {
                    // Partner 1 stores its token validity under the location ID in pendingFlags,
                    // creating the map on first use. A later partner 1 for the same location
                    // overwrites the entry, since LongSparseArray.put replaces.
                    case 1:
                        CommonCache commonCacheInstance = CommonCache.getInstance();
                        boolean tokenValidity = next.getTokenValidity();
                        LongSparseArray<Boolean> sparseArray1 = commonCacheInstance.pendingFlags;
                        if (sparseArray1 == null) {
                            commonCacheInstance.pendingFlags = new LongSparseArray<>();
                        }
                        commonCacheInstance.pendingFlags.put(locationId, tokenValidity);
                        break;
                    // Partner 2 builds an enrollment from the partner's client ID, setup state,
                    // token, callback URL and device ID, then adds it through addEnrollment for
                    // this location.
                    case 2:
                        ElleFenEnrollment elleFenEnrollment = new ElleFenEnrollment(next.getClientID());
                        elleFenEnrollment.setSetupStateID(next.getSetupStateID());
                        elleFenEnrollment.setAccessToken(next.getAccessToken());
                        elleFenEnrollment.setCallBackUrl(next.getCallBackUrl());
                        elleFenEnrollment.setDeviceId(next.getDeviceId().intValue());
                        // The new flow is chosen only when isExistingPelvovikUser() is 0. A null
                        // value here or from getDeviceId() throws before anything is cached.
                        elleFenEnrollment.setPelvovikNewFlow(next.isExistingPelvovikUser().intValue() == 0);
                        CommonCache commonCacheInstance2 = CommonCache.getInstance();
                        next.getMaxDeviceSupported().intValue();
                        commonCacheInstance2.addEnrollment(elleFenEnrollment, locationId);
                        break;
                    // Partner 3 keeps its callback URL in deviceSerials for the location and
                    // records token validity through setUpdatedFlag.
                    case 3:
                        CommonCache commonCacheInstance3 = CommonCache.getInstance();
                        String callBackUrl = next.getCallBackUrl();
                        LongSparseArray<String> sparseArray = commonCacheInstance3.deviceSerials;
                        if (sparseArray == null) {
                            commonCacheInstance3.deviceSerials = new LongSparseArray<>();
                        }
                        commonCacheInstance3.deviceSerials.put(locationId, callBackUrl);
                        CommonCache.getInstance().setUpdatedFlag(locationId, next.getTokenValidity());
                        break;
                    // Partner 7 builds a Geofence from the partner's max-device count and parsed
                    // additional info, and saves the access token as a secure preference. The
                    // callback URL goes onto the response, so with several such partners the last
                    // one processed wins.
                    case 7:
                        Geofence geofence = new Geofence();
                        geofence.setMaxDeviceSupported(next.getMaxDeviceSupported());
                        associatedPartnerDevicesMultiResponse.setGeoFenceCallbackURL(next.getCallBackUrl());
                        com.caldeto.tc2.core.utils.PreferenceHelper.putSecureString(com.caldeto.tc2.core.utils.ApplicationHolder.instance.getContext(), "save_access_token", next.getAccessToken());
                        // A ParseException is only logged; processing goes on with the geofence as
                        // parseGeofenceJson left it.
                        try {
                            AppHelper.parseGeofenceJson(next.getAdditionalInfo(), geofence);
                        } catch (ParseException e10) {
                            Logger2.debug("f", e10.toString());
                        }
                        Logger2.debug("f", "geofence values::" + geofence.toString());
                        // With no cached Location for this ID, nothing beyond the steps above
                        // happens. Otherwise the geofence is attached. For security locations,
                        // status 2 registers or updates the point and status 3 removes the
                        // registration by geofence ID. Any other status only attaches the
                        // geofence.
                        Location locationM = SessionManager.getLocation(locationId);
                        if (locationM != null) {
                            locationM.setGeoFenceInfo(geofence);
                            LocationModuleFlags locationModuleFlags = locationM.getLocationModuleFlags();
                            if (locationModuleFlags.isSecurity() && locationModuleFlags.getGeofenceStatusForLocation().intValue() == 2) {
                                // The registration point copies label, coordinates and radius from
                                // the parsed geofence and is flagged before it is registered under
                                // the location ID.
                                LocationPoint locationPoint = new LocationPoint();
                                locationPoint.label = geofence.getGeofenceID();
                                locationPoint.latitude = geofence.getLatitude();
                                locationPoint.longitude = geofence.getLongitude();
                                locationPoint.radius = geofence.getRadius();
                                locationPoint.flagged = true;
                                RegistrationManager.instance.registerOrUpdate(locationId, locationPoint);
                                break;
                            } else if (locationModuleFlags.isSecurity() && locationModuleFlags.getGeofenceStatusForLocation().intValue() == 3) {
                                RegistrationManager.instance.removeRegistration(geofence.getGeofenceID());
                                break;
                            }
                        } else {
                            break;
                        }
                        break;
                    // Partner 10 caches the max-devices Integer per location in deviceModes,
                    // creating the map on first use; a null value is stored as is.
                    case 10:
                        CommonCache commonCacheInstance4 = CommonCache.getInstance();
                        Integer maxDeviceSupported2 = next.getMaxDeviceSupported();
                        LongSparseArray<Integer> sparseArray2 = commonCacheInstance4.deviceModes;
                        if (sparseArray2 == null) {
                            commonCacheInstance4.deviceModes = new LongSparseArray<>();
                        }
                        commonCacheInstance4.deviceModes.put(locationId, maxDeviceSupported2);
                        break;
                    // Partner 12 follows the same pattern as case 3, using deviceNames and
                    // setDeviceFlag.
                    case 12:
                        CommonCache commonCacheInstance5 = CommonCache.getInstance();
                        String callBackUrl2 = next.getCallBackUrl();
                        LongSparseArray<String> sparseArray3 = commonCacheInstance5.deviceNames;
                        if (sparseArray3 == null) {
                            commonCacheInstance5.deviceNames = new LongSparseArray<>();
                        }
                        commonCacheInstance5.deviceNames.put(locationId, callBackUrl2);
                        CommonCache.getInstance().setDeviceFlag(locationId, next.getTokenValidity());
                        break;
                    // Partner 13 follows the same pattern, using deviceLabels and setReadyFlag.
                    case 13:
                        CommonCache commonCacheInstance6 = CommonCache.getInstance();
                        String callBackUrl3 = next.getCallBackUrl();
                        LongSparseArray<String> sparseArray4 = commonCacheInstance6.deviceLabels;
                        if (sparseArray4 == null) {
                            commonCacheInstance6.deviceLabels = new LongSparseArray<>();
                        }
                        commonCacheInstance6.deviceLabels.put(locationId, callBackUrl3);
                        CommonCache.getInstance().setReadyFlag(locationId, next.getTokenValidity());
                        break;
                    // Partner 17 stores its callback URL in deviceTypes and sets cancelled. That
                    // is a single field, not a per-location entry, so any location reporting this
                    // partner sets it for the whole cache.
                    case 17:
                        CommonCache commonCacheInstance7 = CommonCache.getInstance();
                        String callBackUrl4 = next.getCallBackUrl();
                        LongSparseArray<String> sparseArray5 = commonCacheInstance7.deviceTypes;
                        if (sparseArray5 == null) {
                            commonCacheInstance7.deviceTypes = new LongSparseArray<>();
                        }
                        commonCacheInstance7.deviceTypes.put(locationId, callBackUrl4);
                        CommonCache.getInstance().cancelled = true;
                        break;
                    // Partner 18 only caches its callback URL in deviceStatuses for the location.
                    case 18:
                        CommonCache commonCacheInstance8 = CommonCache.getInstance();
                        String callBackUrl5 = next.getCallBackUrl();
                        LongSparseArray<String> sparseArray6 = commonCacheInstance8.deviceStatuses;
                        if (sparseArray6 == null) {
                            commonCacheInstance8.deviceStatuses = new LongSparseArray<>();
                        }
                        commonCacheInstance8.deviceStatuses.put(locationId, callBackUrl5);
                        break;
                    // Partner 20 builds the same enrollment as case 2, but appends it to a
                    // per-location list in pendingEnrollments, so several enrollments can
                    // accumulate for one location.
                    case 20:
                        ElleFenEnrollment elleFenEnrollment2 = new ElleFenEnrollment(next.getClientID());
                        elleFenEnrollment2.setSetupStateID(next.getSetupStateID());
                        elleFenEnrollment2.setAccessToken(next.getAccessToken());
                        elleFenEnrollment2.setCallBackUrl(next.getCallBackUrl());
                        elleFenEnrollment2.setDeviceId(next.getDeviceId().intValue());
                        elleFenEnrollment2.setPelvovikNewFlow(next.isExistingPelvovikUser().intValue() == 0);
                        CommonCache commonCacheInstance9 = CommonCache.getInstance();
                        // Creating the map, reading the location's list, appending and putting it
                        // back all run while holding the CommonCache monitor. The other cases
                        // update their maps without this lock.
                        synchronized (commonCacheInstance9) {
                            if (commonCacheInstance9.pendingEnrollments == null) {
                                commonCacheInstance9.pendingEnrollments = new LongSparseArray<>();
                            }
                            ArrayList<ElleFenEnrollment> arrayList = commonCacheInstance9.pendingEnrollments.get(locationId.longValue());
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                            }
                            arrayList.add(elleFenEnrollment2);
                            commonCacheInstance9.pendingEnrollments.put(locationId, arrayList);
                        }
                        // The switch is the last statement in the loop, so continue behaves like
                        // break here and moves on to the next partner.
                        continue;
                }
            }
        }
        // The response is delivered once, after all locations are processed; an empty list still
        // yields an empty response. If any case throws, for example on a null Integer, the
        // callback is not reached, and cache writes already made remain.
        resultCallback.onSuccess(associatedPartnerDevicesMultiResponse);
    }

    @Override
    public final void onFailure2(String str) {
        Exception exceptionA = new Exception(str);
        int i10 = ImageRequestHandler.defaultValue;
        // The failure text is logged under tag "e" before the same text, wrapped in an Exception,
        // is reported through onFailure5.
        LogMessages.logError("getAssociatedMultiPartnerDevices: onFailure: ", str, "e");
        this.callback.onFailure5(this.request.getApiKey(), exceptionA);
    }

    @Override
    public final void onError(ApiFailedException exception) {
        int i10 = ImageRequestHandler.defaultValue;
        // API failures are logged with the exception and its stack trace, then forwarded unchanged
        // with the request's API key.
        Logger2.error("e", "getAssociatedMultiPartnerDevices: onApiException ", exception);
        this.callback.onApiError(this.request.getApiKey(), exception);
    }
}
