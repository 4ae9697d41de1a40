/*
 * Response carrying a boxed Long timestamp, null until set; passes 81.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class TimestampResponse extends BaseResponseModel {

    public Long timestamp;

    public TimestampResponse() {
        super(81);
    }
}
