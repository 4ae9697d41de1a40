/*
 * Declares the Retrofit endpoints for events: marking an awareness event as viewed, listing
 * unacknowledged awareness events, loading a filtered event list, acknowledging all events,
 * setting an event's marked state, requesting a location token and fetching dealer dispatch
 * events. Each method returns an unexecuted Retrofit Call, so the caller decides whether to run it
 * synchronously with execute or asynchronously with enqueue. The {name} placeholders in each path
 * are filled from the @Path arguments with the same names.
 */
package com.caldeto.tc2.network.events;

import com.caldeto.tc2.core.data.model.Events;
import com.caldeto.tc2.core.data.model.request.events.AcknowledgeAllEventsRequest;
import com.caldeto.tc2.core.data.model.request.events.DispatchEventsRequest;
import com.caldeto.tc2.core.data.model.response.events.DispatchEventsResponse;
import com.caldeto.tc2.home.data.model.response.AwarenessEventResponse;

import java.util.ArrayList;

import app.auth2.GetTmsTokenRestResponse;
import app.common.ApiResponse;
import app.tms.TmsTokenRequestSpec;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Events manager see Retrofit annotations
 */

public interface IEventsManager {

    /**
     * Fills three path segments and sends no body; the reply is decoded into an ApiResponse.
     */
    @PUT("api/v1/locations/{locationId}/devices/{deviceId}/events/{eventRecordId}/viewed")
    Call<ApiResponse> viewAwarenessEvent(
            @Path("locationId") String locationId,
            @Path("deviceId") String deviceId,
            @Path("eventRecordId") String eventRecordId);

    /**
     * A plain GET keyed only by location and device, returning an AwarenessEventResponse.
     */
    @GET("api/v1/locations/{locationId}/devices/{deviceId}/events/unacknowledged")
    Call<AwarenessEventResponse> getAwarenessEvents(
            @Path("locationId") String locationId,
            @Path("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("api/v1/locations/{locationId}/devices/{deviceId}/Events")
    Call<Events> getEvents(@Path("locationId") String locationId,
                           @Path("deviceId") String deviceId,
                           @Field("FilterClass") int inboxEventFilterId,
                           @Field("MaxRecords") int noOfEventsToBeLoaded,
                           @Field("EventTypeFilters") ArrayList<Integer> eventFilterIds,
                           @Field("ShowHidden") boolean showHidden,
                           @Field("ShowLocked") boolean showLocked,
                           @Field("StartDateTime") String lastDisplayedEventsDateTime,
                           @Field("EndDateTime") String endDateTime,
                           @Field("DateFormat") int dateFormat,
                           @Field("TimeFormat") int timeFormat,
                           @Field("SortOrder") int ascending,
                           @Field("LastEventIdReceived") long lastDisplayedEventId,
                           @Field("PartitionIds") ArrayList<Integer> currentPartitionList);

    /**
     * Acknowledges events for one device, sending the AcknowledgeAllEventsRequest as the body
     * through the Retrofit instance's converter.
     */
    @PUT("api/v1/locations/{locationId}/devices/{deviceId}/events/acknowledge")
    Call<ApiResponse> putAcknowledgeAll(@Path("locationId") String locationId,
                                        @Path("deviceId") String deviceId,
                                        @Body AcknowledgeAllEventsRequest request);

    /**
     * Addresses an event by its id alone and sends the filter class and the marked flag as query
     * parameters, for example ?FilterClass=2&IsMarked=true.
     */
    @PUT("api/v1/events/{eventId}/state")
    Call<ApiResponse> putFavEventRecord(@Path("eventId") String eventId,
                                        @Query("FilterClass") int filterClass,
                                        @Query("IsMarked") boolean state
    );

    /**
     * locationId is an int here but a String everywhere else, and Retrofit writes it into the path
     * as text; the body parameter named response carries the TmsTokenRequestSpec.
     */
    @POST("api/v1/locations/{locationId}/token")
    Call<GetTmsTokenRestResponse> getTMSToken(@Path("locationId") int locationId,
                                              @Body TmsTokenRequestSpec response);

    /**
     * Dealer-scoped POST whose JSON array reply is decoded into a list of DispatchEventsResponse.
     */
    @POST("api/v1/dealers/locations/{locationId}/events")
    Call<ArrayList<DispatchEventsResponse>> getDispatchEvents(
            @Path("locationId") String locationID,
            @Body DispatchEventsRequest dispatchEventsRequest);
}
