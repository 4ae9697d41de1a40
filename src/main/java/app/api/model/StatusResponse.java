package app.api.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * Fixed outcome of a call whose reply body carries nothing the app uses: which operation
 * succeeded (type, also used as the api key) and its status code (0 = done).
 */
public class StatusResponse extends BaseResponseModel {

    public final int type;
    public final int status;

    public StatusResponse(int type, int status) {
        super(type);
        this.type = type;
        this.status = status;
    }
}
