/*
 * Carries doorbell diagnostics under response key 71; `diagnosticInfo` stays null until a caller
 * sets it.
 */
package pelvovik;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * Answer to DiagnosticInfoRequest (key 71).
 */
public final class DiagnosticInfoResponse extends BaseResponseModel {
    public DiagnosticInfo diagnosticInfo;

    public DiagnosticInfoResponse() {
        super(71);
    }
}
