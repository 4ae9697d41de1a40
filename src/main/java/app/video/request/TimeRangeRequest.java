/*
 * Request model holding a time range; endTime starts at -1 and startTime at 0.
 */
package app.video.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class TimeRangeRequest extends BaseRequestModel {
    public long endTime = -1;
    public long startTime;

    public TimeRangeRequest() {
        super(1078);
    }
}
