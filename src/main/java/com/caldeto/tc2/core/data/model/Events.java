/*
 * Gson-mapped event list on top of the common ApiResponse fields. The Events key fills eventList
 * and HasMore fills hasMore; eventList stays null when the response has no Events key.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import com.caldeto.tc2.home.data.model.response.EventsInfo;

import app.common.ApiResponse;

import java.util.ArrayList;

/**
 * Model class to handle a parsed list of events
 */
public class Events extends ApiResponse {
  @SerializedName("Events")
  private ArrayList<EventsInfo> eventList;

  @SerializedName("HasMore")
  private boolean hasMore;

  public ArrayList<EventsInfo> getEventList() {
    return eventList;
  }

  public boolean isHasMore() {
    return hasMore;
  }

  public void setEventList(ArrayList<EventsInfo> eventList) {
    this.eventList = eventList;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }
}
