/*
 * Request payload that carries a start and an end time as longs and passes 27 to BaseRequestModel.
 */
package app.console;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class TimeRangeRequestModel extends BaseRequestModel {

    public final long startTime;

    public final long endTime;

    public TimeRangeRequestModel(long startTime, long endTime) {
        super(27);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
