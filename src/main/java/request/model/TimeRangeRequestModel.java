/*
 * Request model with from, to and step times, all zero until the caller sets them.
 */
package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class TimeRangeRequestModel extends BaseRequestModel {
    public long fromTime;
    public long stepTime;
    public long toTime;

    public TimeRangeRequestModel() {
        super(5);
    }
}
