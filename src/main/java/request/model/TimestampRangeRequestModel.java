/*
 * Request model with a start and end time, both zero until assigned.
 */
package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class TimestampRangeRequestModel extends BaseRequestModel {
    public long endTime;
    public long startTime;

    public TimestampRangeRequestModel() {
        super(4);
    }
}
