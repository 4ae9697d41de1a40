package app.player;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;

import java.util.ArrayList;

import app.view3.MvpView;
import presenter.BasePresenter2;

public final class EventsPresenter extends BasePresenter2 {
   public EventsView view;
   public ArrayList<EventRecord> events;
   public long lastRefreshTime;

   @Override
   public final void setView(Object view) {
      // A view that is not an EventsView makes this cast throw ClassCastException.
      this.view = (EventsView) view;
   }

   @Override
   public final MvpView getView() {
      return this.view;
   }

   /** The id of the event record being played; -1 for none. */
   public long currentRecordId = -1L;

   /** The records the player steps through (the events list). */
   public final ArrayList<EventRecord> getEventRecords() {
      return events;
   }

   public final void setEventRecords(ArrayList<EventRecord> eventRecords) {
      this.events = eventRecords;
   }
}
