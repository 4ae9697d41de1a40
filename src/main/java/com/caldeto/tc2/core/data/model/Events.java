package com.caldeto.tc2.core.data.model;

import an.c_2;

import com.caldeto.tc2.home.data.model.response.EventsInfo;

import app.common.ApiResponse;

import java.util.ArrayList;

/**
 * Model class to handle a parsed list of events
 */
public class Events extends ApiResponse {
  /**
   * No initializer, so this is null until it is set or filled. Check it before iterating.
   */
  @c_2("Events")
  private ArrayList<EventsInfo> eventList;

  /**
   * Defaults to false.
   */
  @c_2("HasMore")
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
