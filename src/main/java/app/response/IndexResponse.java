package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class IndexResponse extends BaseResponseModel {

    /**
     * A primitive int, so the index can never be null.
     */
    public final int index;
    /** The same value, read as the camera/panel activation status (3 active, negative failed). */
    public final int activationStatus;

    public IndexResponse(int index) {
        super(83);
        this.index = index;
        this.activationStatus = index;
    }
}
