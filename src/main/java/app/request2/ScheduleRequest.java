/*
 * Request model under API key 111 that holds a page, start and end indexes, and a list of values.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

public final class ScheduleRequest extends BaseRequestModel {
    public final int startIndex;
    public final int endIndex;
    public final PagedList page;
    public final ArrayList<Integer> values = new ArrayList<>();

    public ScheduleRequest(PagedList page, int startIndex, int endIndex) {
        super(111);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.page = page;
        // Every request starts with values holding the single entry 1, and the constructor adds
        // nothing else.
        values.add(1);
    }
}
