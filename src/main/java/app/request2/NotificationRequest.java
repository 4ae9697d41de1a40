/*
 * Request model under API key 14 that carries a user id, a timestamp, an offset, flags and a list
 * of codes.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

public final class NotificationRequest extends BaseRequestModel {

    public final long userId;

    public final int offset;
    public final Integer flags;
    public final Long timestamp;

    public final ArrayList<Integer> codes;

    /**
     * The caller's code list is assigned without a copy, so later changes to that list show up in
     * the request.
     */
    public NotificationRequest(
            final long userId,
            final long timeStamp,
            final int Offset,
            final int Flags,
            final ArrayList<Integer> codes) {
        super(14);
        this.timestamp = timeStamp;
        this.userId = userId;
        this.offset = Offset;
        this.flags = Flags;
        this.codes = codes;
    }

    /**
     * In the single-code form the offset is fixed at -1 and the key becomes a one-element list, so
     * (3, 9, t, 4) gives flags 3, user 9, offset -1 and codes [4].
     */
    public NotificationRequest(
            final int Flags,
            final long userId,
            final long dateTime,
            final int key) {
        super(14);
        this.timestamp = dateTime;
        this.userId = userId;
        this.offset = -1;
        this.flags = Flags;

        codes = new ArrayList<>();
        codes.add(key);
    }
}
