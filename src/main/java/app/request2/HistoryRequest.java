/*
 * Request model under API key 13 asking for a page of records for an id, a timestamp and a list of
 * codes. One constructor takes the code list as given; the other wraps a single key in a new list.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

public final class HistoryRequest extends BaseRequestModel {

    public final long recordId;

    public final Integer pageSize;
    public final Integer pageNumber;
    public final Long timestamp;

    public final ArrayList<Integer> codes;

    /**
     * The caller's list is assigned without a copy, so later changes to that list show up in the
     * request.
     */
    public HistoryRequest(
            final long userId,
            final long timeStamp,
            final int PageSize,
            final int PageIndex,
            final ArrayList<Integer> codes) {
        super(13);
        this.timestamp = timeStamp;
        this.recordId = userId;
        this.pageNumber = PageIndex;
        this.pageSize = PageSize;
        this.codes = codes;
    }

    /**
     * The argument order differs from the other constructor, so (7, 20, 0, 5, t) gives record 7,
     * page size 20, page index 0, codes [5] and timestamp t.
     */
    public HistoryRequest(
            final long userId,
            final int PageSize,
            final int PageIndex,
            final int key,
            final long dateTime) {
        super(13);

        this.timestamp = dateTime;
        this.recordId = userId;
        this.pageNumber = PageIndex;
        this.pageSize = PageSize;

        // Only one item in codes
        codes = new ArrayList<>();
        codes.add(key);
    }
}
