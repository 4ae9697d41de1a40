/*
 * Loads a page of event records through a Retrofit IEventsManager and delivers them to a
 * ResultCallback. getEvents builds an ApiRequest whose execute method makes the HTTP call with
 * retries, then hands it to an RxJava Single that runs on the IO scheduler and is observed on the
 * Android main thread through a Handler. Parsed records reach callback.onSuccess as an
 * EventsResponse. Failing responses go to onApiError and exceptions to onFailure5, each tagged
 * with the request's API key. DEFAULT_RESULT is a constant 0 read by several task classes in this
 * package.
 */
package app.events2;

import com.caldeto.tc2.core.data.model.Events;
import com.caldeto.tc2.core.data.model.request.events.EventRequest;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.core.data.model.response.events.EventsResponse;
import com.caldeto.tc2.home.data.model.response.EventsInfo;
import com.caldeto.tc2.login.view.LoginTask;
import com.caldeto.tc2.network.events.IEventsManager;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.cache.error.CacheClearedException;
import app.dispatch2.CallbackDispatcher;
import app.logging.Logger2;
import app.network.ApiRequest;
import app.network.ApiServiceFactory;
import app.video.callback.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public final class EventsFetcher extends AppHelper {
    public static final int DEFAULT_RESULT;

    static {
        DEFAULT_RESULT = 0;
    }

    /**
     * Results reach callback through apiRequest. If creating the service throws
     * CacheClearedException, the method reports it to callback as a failure and returns.
     */
    public static void getEvents(final EventRequest eventRequest, final ResultCallback callback) {
        Logger2.debug("c", "Enter getEvents");
        final IEventsManager eventsManager;
        try {
            eventsManager = ApiServiceFactory.createService(IEventsManager.class);
        } catch (CacheClearedException e) {
            Logger2.error("c", "CacheClearedException");
            callback.onFailure5(eventRequest.getApiKey(), e);
            return;
        }
        ApiRequest<Events> apiRequest = new ApiRequest<Events>(eventRequest.getmNumberOfRetries()) {
            @Override
            public void onSuccess(Response<Events> response) {
                // Despite its name, this reports an ApiFailedException built from the body's
                // result code and data. It is reached through onErrorResponse and needs a non-null
                // body.
                callback.onApiError(eventRequest.getApiKey(), new ApiFailedException(response.body().getResultCode(), response.body().getResultData()));
            }

            @Override
            public void onFailure(Exception exception) {
                callback.onFailure5(eventRequest.getApiKey(), exception);
            }

            /** A response with a body but a failing result code: reported as an API error. */
            @Override
            public void onErrorResponse(Response<Events> response) {
                onSuccess(response);
            }

            @Override
            public void onResponse(final Response<Events> response) {
                // A null body reaches callback.onSuccess as null.
                callback.onSuccess(parseEventsResponse(response.body(), eventRequest.getApiKey(), eventRequest.getMaxRecords()));
            }

            @Override
            public Response<Events> execute() {
                Call<Events> events;
                Response<Events> response = null;
                // Location and device ids are sent as strings. The Call is built once and cloned
                // for each attempt below, because a Retrofit Call can be executed only once.
                events = eventsManager.getEvents(String.valueOf(eventRequest.getLocationId()), String.valueOf(eventRequest.getDeviceId()), eventRequest.getFilterClass(), eventRequest.getMaxRecords(), eventRequest.getSelectedEventFilter(), eventRequest.isShowHidden(),
                        eventRequest.isShowLocked(), eventRequest.getStartDateTime(), eventRequest.getEndDateTime(), eventRequest.getDateFormat(),
                        eventRequest.getTimeFormat(), eventRequest.getSortOrder(), eventRequest.getLastEventIdReceived(),
                        eventRequest.getPartitionIds());

                String str = tag;
                int result = -1;

                while (true) {
                    try {
                        // response is not reset between attempts. On the first attempt it stays
                        // null after an IOException, and on later attempts the previous response
                        // is checked again.
                        response = events.clone().execute();
                    } catch (IOException e) {
                        exception = e;
                        Logger2.error(str, exception.getMessage());
                    }
                    if (ApiRequest.isValidResponse(response)) {
                        return response;
                    }
                    // result stays -1 in the log when there is no response or no body.
                    if (response != null) {
                        if (response.body() != null) {
                            result = response.body().getResultCode();
                        }
                    }
                    retryCount++;
                    androidx.appcompat.widget.LogMessages.appendAndLog(new StringBuilder("Retrying..").append(retryCount).append(" API Url :: ")
                            .append(events.request().url()).append("respose code:"), result, str);
                    // If retryCount starts at 0 and requestCode is 3, three invalid attempts are
                    // made and the last response is returned, which may be null.
                    if (retryCount >= requestCode) {
                        break;
                    }
                    Logger2.debug(str, "Return true");
                }
                return response;
            }

            private EventsResponse parseEventsResponse(Events events, int apiCode, int maxRecord) {
                if (events != null) {
                    EventsResponse eventsResponse = new EventsResponse();
                    eventsResponse.setApiKey(apiCode);
                    ArrayList<EventsInfo> arrayOfEventRecord = events.getEventList();
                    // A missing list still yields a response carrying the API key, but with no
                    // records set and hasMore left unset.
                    if (arrayOfEventRecord == null) {
                        Logger2.error("b", "arrayOfEventRecord == null in parseEventsResponse");
                    } else {
                        ArrayList<EventRecord> eventRecords = new ArrayList<>();
                        for (EventsInfo rec : arrayOfEventRecord) {
                            eventRecords.add(Logger2.toEventRecord(rec));
                        }
                        eventsResponse.setEventRecords(eventRecords);
                        // hasMore is inferred from a full page: with maxRecords 50, 50 records
                        // give true and 49 give false.
                        eventsResponse.setHasMore(eventRecords.size() == maxRecord);
                    }
                    return eventsResponse;
                }
                return null;
            }
        };
        // The callable and the subscriber both wrap apiRequest. LoginTask and CallbackDispatcher
        // decide which of its methods run and when; this chain only fixes the threads, with the
        // work on Schedulers.io() and results posted to the main Looper.
        io.reactivex.rxjava3.core.Single.fromCallable(new LoginTask(1, apiRequest)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(new android.os.Handler(android.os.Looper.getMainLooper())::post)).subscribe(new CallbackDispatcher(8, apiRequest)::call);
    }
}
