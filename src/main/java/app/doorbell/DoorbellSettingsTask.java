/*
 * Runs as a NetworkCoroutine response callback, with the request type choosing between saving and
 * reading settings. performRequest first checks connectivity, then reads the session id and
 * location id. A save turns the settings model into string values on the SOAP settings object
 * through Gson. A read copies each SOAP property into a JSON object and lets Gson build the
 * settings model from it. The outcome goes to the ResultCallback, and both failure paths report
 * under the request's own API key.
 */
package app.doorbell;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.ellefen.settings.model.ElleFenSettings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrinia.wcf.GetDoorBellSettingsResult;
import com.obrinia.wcf.WebMethodResults;

import org.ksoap2.serialization.PropertyInfo;

import java.util.Map;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;
import app.network.NetworkCoroutine;
import app.session.CommonCache;
import app.video.callback.ResultCallback;
import requests.UpdateDoorbellSettingsRequest;
import session.SessionManager;

/**
 * Reads (key 51, GetElleFenSettings) or saves (key 52, UpdateElleFenSettings) an older doorbell's
 * settings over SOAP. The SOAP settings element carries each setting as a child element named
 * like the settings model's field.
 */
public final class DoorbellSettingsTask implements NetworkCoroutine.ResponseCallback {

    /**
     * One Gson instance serves both directions: it flattens the model for a save and rebuilds it
     * after a read.
     */
    private static final Gson GSON = new Gson();

    public final BaseRequestModel request;
    public final ResultCallback callback;

    public DoorbellSettingsTask(BaseRequestModel request, ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public BaseResponseModel performRequest() throws Exception {
        if (!NetworkCoroutine.Connectivity.isAvailable()) {
            throw new NoInternetException();
        }
        String sessionId = CommonCache.getInstance().sessionId;
        long locationId = SessionManager.getLocationId();
        // Any request that is not an update is cast to DoorbellSettingsRequest for the read below,
        // so the task takes only these two request types.
        if (request instanceof UpdateDoorbellSettingsRequest) {
            UpdateDoorbellSettingsRequest update = (UpdateDoorbellSettingsRequest) request;
            com.obrinia.wcf.ElleFenSettings soap = new com.obrinia.wcf.ElleFenSettings();
            // Each top-level field of the settings model becomes one SOAP value under the field's
            // name. getAsString needs a primitive, so a field holding an object or array throws
            // here. Gson leaves out null fields by default, so unset settings are not sent.
            for (Map.Entry<String, JsonElement> e : GSON.toJsonTree(update.settings).getAsJsonObject().entrySet()) {
                soap.setValue(e.getKey(), e.getValue().getAsString());
            }
            // check runs before the reply is built, so a nonzero result code raises
            // ApiFailedException instead of returning success.
            check(AppHelper.soapClient.UpdateElleFenSettings(sessionId, locationId, update.partnerDeviceId, soap));
            // The save reply carries only the update's API key and no settings data.
            return new BaseResponseModel(UpdateDoorbellSettingsRequest.API_KEY);
        }
        GetDoorBellSettingsResult result = AppHelper.soapClient.GetElleFenSettings(sessionId, locationId,
                ((DoorbellSettingsRequest) request).partnerDeviceId);
        check(result);
        JsonObject json = new JsonObject();
        // A null settings element gives an empty JSON object, so the model comes back with none of
        // its fields set from the server.
        for (int i = 0; result.elleFenSettings != null && i < result.elleFenSettings.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            // Fills info with the i-th property's name, which is then used both to look up the
            // value and to name the JSON member.
            result.elleFenSettings.getPropertyInfo(i, null, info);
            json.addProperty(info.name, result.elleFenSettings.getValue(info.name));
        }
        return new DoorbellSettingsResponse(GSON.fromJson(json, ElleFenSettings.class));
    }

    /** Only result code zero counts as success; any other is raised with the server's code and data. */
    static void check(WebMethodResults result) throws ApiFailedException {
        if (result.ResultCode != 0) {
            throw new ApiFailedException(result.ResultCode, result.ResultData);
        }
    }

    @Override
    public void onSuccess(BaseResponseModel response) {
        callback.onSuccess(response);
    }

    @Override
    public void onApiFailed(ApiFailedException error) {
        // Server result codes are reported under the request's key (51 for a read) through
        // onApiError.
        callback.onApiError(request.getApiKey(), error);
    }

    @Override
    public void onError(Exception e) {
        // Any other exception, such as NoInternetException, goes to onFailure5 under the same key.
        callback.onFailure5(request.getApiKey(), e);
    }
}
