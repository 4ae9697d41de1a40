/*
 * On a successful location info reply, starts an events request for today with an
 * EventsResultCallback, so subscribers receive an EventsWrapperResponse rather than the location
 * info itself. The start time is today's date in the app's date pattern and time zone, followed by
 * the time string from the original TokenRequest, or midnight when that string is empty. Failures
 * publish the exception under the original request's API key.
 */
package app.home.callbacks;

import android.text.TextUtils;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.events2.EventsFetcher;
import app.request2.TokenRequest;
import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.events.EventRequest;
import com.caldeto.tc2.core.utils.DateTimeUtils;
import com.caldeto.tc2.home.data.model.response.EventsWrapperResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import session.SessionManager;

public final class LocationInfoCallback implements ResultCallback {
  public final HomeDataManager homeDataManager;
  public final BaseRequestModel request;

  public LocationInfoCallback(HomeDataManager homeDataManager, BaseRequestModel request) {
    this.homeDataManager = homeDataManager;
    this.request = request;
  }

  @Override
  public void onApiError(int apiTag, ApiFailedException ex) {
    Logger2.info("HomeDataManager", "Entered getLocationInfo: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), ex);
  }

  @Override
  public void onFailure5(int requestId, Exception ex) {
    Logger2.info("HomeDataManager", "Entered getLocationInfo: onExceptionReceived ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), ex);
  }

  @Override
  public void onSuccess(BaseResponseModel result) {
    Logger2.info("HomeDataManager", "Entered getLocationInfo: onDataReceived ");
    // A location id of zero or less ends the flow here: no events request is made and nothing is
    // published.
    if (SessionManager.getLocationId() <= 0L) {
      Logger2.info("HomeDataManager", "LocationId is Invalid");
      return;
    }

    EventsWrapperResponse eventsWrapperResponse=new EventsWrapperResponse();
    BaseRequestModel baseModel = this.request;
    // The original request must be a TokenRequest, or this throws ClassCastException. Its token is
    // read as a time of day and appended to the date.
    String calData= TokenRequest.class.cast(baseModel).token;
    EventRequest eventRequest=new EventRequest(1001, 0L, 0L, 1);
    eventRequest.setSelectedFilters(SessionManager.getSelectedFilters());
    eventRequest.setMaxRecords(0);
    Date date = new Date();
    String dateFormat = DateTimeUtils.getDatePattern();
    DateFormat dateFormatter=new SimpleDateFormat(dateFormat,Locale.US);
    TimeZone timeZone=DateTimeUtils.getTimeZone();

    // Without a configured zone the formatter keeps the device's default zone, so "today" follows
    // the device clock.
    if (timeZone !=null) {
      dateFormatter.setTimeZone(timeZone);
    }
    String formattedDate=dateFormatter.format(date);
    String etsr;
    // Without a time in the request, start from midnight of today
    if (TextUtils.isEmpty(calData)) {
      if (DateTimeUtils.is24HourFormat()) {
        etsr=formattedDate + " 00:00:00";
      } else {
        etsr=formattedDate + " 00:00:00 AM";
      }
    } else {
      etsr=formattedDate + " " + calData;
    }
    Logger2.debug("HomeDataManager","startDateTime::"+etsr+DateTimeUtils.getTimeZoneName());
    eventRequest.setStartDateTime( etsr);
    eventRequest.setSortOrder(2);
    EventsResultCallback callback =new EventsResultCallback(eventsWrapperResponse, baseModel);
    EventsFetcher.getEvents(eventRequest, callback);
  }
}
