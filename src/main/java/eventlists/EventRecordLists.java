package eventlists;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;

import java.util.ArrayList;

/**
 * The events tab's records grouped by the kind of media they open (clips, snapshots, doorbell
 * presses, partner camera events, alarms), so the media player pages through records of the same
 * kind as the one opened.
 */
public final class EventRecordLists {
    public final ArrayList<EventRecord> clipEventRecords = new ArrayList<>();
    public final ArrayList<EventRecord> imageEventRecords = new ArrayList<>();
    public final ArrayList<EventRecord> doorbellEventRecords = new ArrayList<>();
    public final ArrayList<EventRecord> partnerEventRecords = new ArrayList<>();
    public final ArrayList<EventRecord> alarmEventRecords = new ArrayList<>();
}
