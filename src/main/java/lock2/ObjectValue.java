package lock2;

import app.event2.EventRecord2;

import an.a_2;
import an.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * events starts as an empty list, so getEvents is non-null unless the field is reassigned. locks
 * has no default, and the three IDs appear only in toString.
 */
public class ObjectValue
{

    @a_2
    @c_2("Locks")
    private Lock2 locks;
    @a_2
    @c_2("Events")
    private List<EventRecord2> events = new ArrayList<EventRecord2>();
    @a_2
    @c_2("LocationID")
    private Integer locationId;
    @a_2
    @c_2("DeviceID")
    private Integer deviceId;
    @a_2
    @c_2("LocaleId")
    private Integer localeId;

    public List<EventRecord2> getEvents() {
        return events;
    }

    public Lock2 getLocks() {
        return locks;
    }

    @Override
    public String toString() {
        return "ObjectValue{" +
                "Locks=" + locks +
                ", events=" + events +
                ", locationID=" + locationId +
                ", deviceID=" + deviceId +
                ", localeId=" + localeId +
                '}';
    }
}
