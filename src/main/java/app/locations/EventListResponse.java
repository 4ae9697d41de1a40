package app.locations;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.ArrayList;

public final class EventListResponse extends BaseResponseModel {
    /**
     * Stays null until assigned; the constructor does not create it.
     */
    public ArrayList records;

    public EventListResponse() {
        super(108);
    }

    /** The location summaries (partition groups); empty while none were assigned. */
    @SuppressWarnings("unchecked")
    public ArrayList<PartitionGroup> getList() {
        return records != null ? (ArrayList<PartitionGroup>) records : new ArrayList<PartitionGroup>();
    }
}
