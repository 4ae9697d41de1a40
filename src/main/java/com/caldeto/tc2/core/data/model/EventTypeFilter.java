/*
 * Pairs an event filter id with its display name; Gson fills both from EventTypeFilterId and
 * EventTypeFilterName, and the object travels between Android components as a Parcelable.
 * writeToParcel writes the name and then the id, and the private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two must stay in step, or each field
 * would be read from the wrong position. The long constants are filter ids, and getSecurityFilters
 * bundles two of them into a list.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * It contains event filter Id and event filter name.
 */
public class EventTypeFilter implements Parcelable {

  public static final long EVENT_FILTER_TYPE_ALL = 0;
  public static final long EVENT_FILTER_TYPE_SECURITY_SYSTEM = 1;
  public static final long EVENT_FILTER_TYPE_VIDEO = 2;
  public static final long EVENT_FILTER_TYPE_SYNCHRONIZATION_EVENTS = 3;
  public static final long EVENT_FILTER_TYPE_LOGIN_LOGOUT = 4;
  public static final long EVENT_FILTER_TYPE_AUTOMATION = 5;
  public static final long EVENT_FILTER_TYPE_GPS = 6;
  public static final long EVENT_FILTER_TYPE_CAMERAS = 8;
  public static final long EVENT_FILTER_TYPE_AWARENESS_EVENTS = 9;
  public static final long EVENT_FILTER_VIDEO_DOORBELL = 11;
  public static final long EVENT_FILTER_TYPE_GEOFENCE = 13;
  public static final long EVENT_FILTER_TYPE_UNACKNOWLEDGED = 15;
  public static final long EVENT_FILTER_TYPE_ACKNOWLEDGED = 16;
  public static final long EVENT_FILTER_TYPE_VIEWED = 17;
  public static final long EVENT_FILTER_TYPE_DOORBELL = 10000;

  public static final long EVENT_FILTER_TYPE_DOORBELL_ON_DEMAND = 113;
  public static final long EVENT_FILTER_TYPE_DOORBELL_BUTTON_PRESS = 111;
  public static final long EVENT_FILTER_TYPE_DOORBELL_MOTION = 112;
  public static final long EVENT_FILTER_TYPE_UNICORN = 114;

  public static final long EVENT_TYPE_FILTER_UNICORN_EVENT = 300;
  public static final long EVENT_TYPE_FILTER_UNICORN_CAMERA = 301;

  /**
   * Android looks up this CREATOR field to rebuild instances; newArray only allocates an empty
   * array of the requested size.
   */
  public static final Parcelable.Creator<EventTypeFilter> CREATOR = new Creator<EventTypeFilter>() {
    @Override
    public EventTypeFilter[] newArray(int size) {
      return new EventTypeFilter[size];
    }

    @Override
    public EventTypeFilter createFromParcel(Parcel source) {
      return new EventTypeFilter(source);
    }
  };

  /**
   * Both fields are final and have no setters, so values come from a constructor or from Gson
   * writing the fields by reflection.
   */
  @SerializedName("EventTypeFilterId")
  private final long filterId;

  @SerializedName("EventTypeFilterName")
  private final String filterName;

  public EventTypeFilter(String name, long id) {
    filterName = name;
    filterId = id;
  }

  private EventTypeFilter(Parcel in) {
    filterName = in.readString();
    filterId = in.readLong();
  }

  @Override
  public int describeContents() {
    // Nothing written to the parcel is a file descriptor, so no content flags are reported.
    return 0;
  }

  /**
   * 
   * @return ArrayList, a list containing the Filter Ids of security events.
   */
  public static ArrayList<Long> getSecurityFilters() {
    // Builds a new mutable list on each call, holding ids 1 and 3 (security system and
    // synchronization events), so a caller that changes the list does not affect later calls.
    ArrayList<Long> eventFilterIdList = new ArrayList<Long>();
    eventFilterIdList.add(EVENT_FILTER_TYPE_SECURITY_SYSTEM);
    eventFilterIdList.add(EVENT_FILTER_TYPE_SYNCHRONIZATION_EVENTS);
    return eventFilterIdList;
  }

  /**
   * 
   * @return Long, Filter Id of event.
   */
  public long getFilterId() {
    return filterId;
  }

  /**
   * 
   * @return String, Name of filter.
   */
  public String getFilterName() {
    return filterName;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(filterName);
    dest.writeLong(filterId);
  }

}
