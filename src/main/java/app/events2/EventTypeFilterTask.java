/*
 * Fetches the event type filters for a location through the SOAP client and hands them to an
 * EventsFilterCallback. performRequest either returns the result or throws, and the
 * NetworkCoroutine.ResponseCallback methods route the outcome: a response goes to onSuccess, an
 * ApiFailedException to onApiError and any other exception to onFailure5. The request object
 * supplies the SOAP parameters, while model supplies the API key used in error reports.
 */
package app.events2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.EventTypeFilter;
import com.caldeto.tc2.core.data.model.request.events.EventTypeFilterRequest;
import com.caldeto.tc2.core.data.model.response.events.EventTypeFilterResponse;
import com.obrinia.wcf.EventTypeFilterResult;
import com.obrinia.wcf.FilterEventType;

import logging.Logger2;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.api.error.NoInternetException;
import app.events.EventsFilterCallback;
import app.network.NetworkCoroutine;
import app.video.callback.ResultCallback;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class EventTypeFilterTask implements NetworkCoroutine.ResponseCallback{
    public final ResultCallback callback;
    public final BaseRequestModel model;
    public final EventTypeFilterRequest request;

    public EventTypeFilterTask(EventTypeFilterRequest request, EventsFilterCallback callback, BaseRequestModel model) {
        this.request = request;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public BaseResponseModel performRequest() throws Exception {
        // The call is made only while NetworkCoroutine.TestModeCheck.isTestMode() returns true;
        // otherwise performRequest throws NoInternetException before anything is sent.
        if(NetworkCoroutine.TestModeCheck.isTestMode()) { } else {
            throw new NoInternetException();
        }

        Logger2.info("c","Event request : "+request);
        EventTypeFilterResult result = AppHelper.soapClient.GetEventTypeFilter(this.request.getSessionID(), this.request.getFilterClass(), this.request.getLocationId());


        if (result == null) {
            Logger2.error("b", "DataParseException in parseEventFilters");
            throw new DataParseException();
        }
        // Zero is the only accepted result code; any other code is thrown as an ApiFailedException
        // together with the server's ResultData.
        if (result.ResultCode.intValue() != 0) {
            Logger2.error("b", "APIFailedException result.ResultCode: " + result.ResultCode + " result.ResultData: " + result.ResultData);
            throw new ApiFailedException(result.ResultCode, result.ResultData);
        }

        AbstractCollection<FilterEventType> arrayOfFilterEventType = result.EventTypeFilters;
        if (arrayOfFilterEventType == null) {
            Logger2.error("b", "arrayOfFilterEventType == null in parseEventFilters");
            throw new DataParseException();
        } else {
            // This local shadows the model field, and no API key is set on the response here.
            EventTypeFilterResponse model = new EventTypeFilterResponse();
            ArrayList<EventTypeFilter> arrayListOfEventTypeFilter = new ArrayList<>();

            // Each server record becomes one EventTypeFilter holding its name and its id unboxed
            // to long, in the server's order. Two records with result code 0 give a two-entry
            // list; an empty collection gives an empty list, not an error.
            for(FilterEventType rec : arrayOfFilterEventType) {

                arrayListOfEventTypeFilter.add(new EventTypeFilter(rec.EventTypeFilterName, rec.EventTypeFilterId.longValue()));
            }

            model.setEventTypeFilterArrayList(arrayListOfEventTypeFilter);

            return model;
        }
    }

    @Override
    public void onApiFailed(ApiFailedException error) {
        Logger2.error("c", "onPostAPIFailure: " + error);
        callback.onApiError(model.getApiKey(), error);
    }

    @Override
    public void onSuccess(BaseResponseModel result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(Exception e) {
        callback.onFailure5(model.getApiKey(), e);
    }
}
