package app.api.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * The reply to signing the EULA (API key 5): it only reports success and carries no data.
 */
public class ResultResponse extends BaseResponseModel {

    public ResultResponse() {
        super(5);
    }
}
