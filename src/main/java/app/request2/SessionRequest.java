/*
 * Request model under API key 1003 that passes 5 as the base constructor's second argument.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class SessionRequest extends BaseRequestModel {

    public SessionRequest() {
        super(1003, 5);
    }

}
