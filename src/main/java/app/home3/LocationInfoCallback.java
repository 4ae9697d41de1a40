/*
 * Handles the reply to a location info request. On success it copies the returned location's
 * fields onto the matching Location found through SessionManager, derives its temperature unit,
 * and reports a LocationInfo built from the response. Failures are logged and forwarded with the
 * request's API key. The Location found through SessionManager is changed in place rather than
 * replaced.
 */
package app.home3;

import com.caldeto.tc2.core.data.model.Locale;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.request.location.GetLocationRequest;
import com.caldeto.tc2.core.data.model.response.location.LocationInfo;
import com.caldeto.tc2.core.data.model.response.location.LocationInfoRestResponse;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.LocaleUtils;

import java.util.ArrayList;

import app.network.RetryingCallback;
import app.video.callback.ResultCallback;
import logging.Logger2;
import app.api.error.ApiFailedException;
import session.SessionManager;

public final class LocationInfoCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final GetLocationRequest request;

    public LocationInfoCallback(int numberOfRetries, int[] options, ResultCallback resultCallback, GetLocationRequest getLocationRequest) {
        super(numberOfRetries, options);
        this.callback = resultCallback;
        this.request = getLocationRequest;
    }

    @Override
    public final void onSuccess(Object o) {
        LocationInfoRestResponse locationInfoRestResponse = (LocationInfoRestResponse) o;
        int flag = AppContextHolder.INIT_FLAG;
        Logger2.debug("a", "Enter parseLocationResponse");
        // LocationInfo is built before the null check, so the response, even a null one, is passed
        // to its constructor.
        LocationInfo locationInfo = new LocationInfo(locationInfoRestResponse);
        Location location = null;
        if (locationInfoRestResponse != null) {
            if (locationInfoRestResponse.location != null) {
                // The returned location is used only to find the session's own entry by ID. If no
                // entry matches, nothing is copied and the LocationInfo gets a null location.
                location = SessionManager.findLocation(locationInfoRestResponse.location.getLocationID());
                if (location != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("extractLocationInfo locationInfo.PhotoId: ");
                    sb.append(locationInfoRestResponse.location.getPhotoId());
                    sb.append(" : locationInfo.LocationName: ");
                    sb.append(locationInfoRestResponse.location.getLocationName());
                    Logger2.debug("a", sb.toString());
                    location.setPhotoId(locationInfoRestResponse.location.getPhotoId());
                    location.setAccountId(locationInfoRestResponse.location.getAccountId());
                    location.setDefaultLocationName(locationInfoRestResponse.location.isDefaultLocationName());
                    location.setSecuritySystemAlias(locationInfoRestResponse.location.getSecuritySystemAlias());
                    location.setSecuritySystemPanelDeviceID(locationInfoRestResponse.location.getSecuritySystemPanelDeviceID());
                    location.setCountryID(locationInfoRestResponse.location.getCountryID());
                    location.setStreetNumber(locationInfoRestResponse.location.getStreetNumber());
                    location.setStreetName(locationInfoRestResponse.location.getStreetName());
                    location.setCity(locationInfoRestResponse.location.getCity());
                    location.setStateID(locationInfoRestResponse.location.getStateID());
                    location.setPostalCode(locationInfoRestResponse.location.getPostalCode());
                    // The raw unit text is copied as it is, and the numeric unit is then derived
                    // from it.
                    String str = locationInfoRestResponse.location.TemperatureUnitString;
                    location.TemperatureUnitString = str;
                    if (str != null) {
                        // Only the first character is compared, ignoring case, so "f" or
                        // "Fahrenheit" give 1 and anything else, including an empty string,
                        // gives 0.
                        if (str.toUpperCase().startsWith("F")) {
                            location.setTemperatureUnit(1);
                        } else {
                            location.setTemperatureUnit(0);
                        }
                    } else {
                        // When there is no unit text, the unit is set to 0 only if the default
                        // locale's display country is in the latin country list and the legacy
                        // panel check passes. Otherwise the unit already on the Location is kept.
                        ArrayList<Locale> localeList = LocaleUtils.localeList;
                        String displayCountry = java.util.Locale.getDefault().getDisplayCountry();
                        if (LocaleUtils.latinCountryList.contains(displayCountry) && AppUtils.isLegacyPanel2002()) {
                            location.setTemperatureUnit(0);
                        }
                    }
                    // Time zone and daylight saving are copied whichever unit branch ran.
                    location.setTimeZoneId(locationInfoRestResponse.location.getTimeZoneId());
                    location.setIsDaylightSavingTime(locationInfoRestResponse.location.isDaylightSavingTime());
                }
            }
            // Set whenever the response is non-null, even to null when no session location
            // matched; a null response leaves LocationInfo with whatever its constructor set.
            locationInfo.setLocationInfo(location);
            if (location != null) {
                // The time zone is taken from the updated Location, which now holds the response's
                // value.
                locationInfo.setTimeZoneId(location.getTimeZoneId());
            }
        }
        this.callback.onSuccess(locationInfo);
    }

    @Override
    public final void onFailure2(String s) {
        int i = HomeApiHandler.DEFAULT_FLAG;
        // The failure text is logged, then wrapped in a new Exception under the request's API key.
        android.support.v4.media.SoapParameters.logError("interface schema api failure error ", s, "h");
        this.callback.onRequestFailure(this.request.getApiKey(), new Exception(s));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        int i = HomeApiHandler.DEFAULT_FLAG;
        Logger2.info("h", "interface schema api failure exception");
        // Forwards the ApiFailedException unchanged after logging a fixed message.
        this.callback.onApiError(this.request.getApiKey(), exception);
    }
}
