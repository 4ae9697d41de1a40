/*
 * Request model under API key 1027 that carries the error body handed to its constructor, held as
 * given.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class ErrorReportRequest extends BaseRequestModel {
    public final AlarmCancelVerifyBody error;

    public ErrorReportRequest(AlarmCancelVerifyBody error) {
        super(1027);
        this.error = error;
    }
}
