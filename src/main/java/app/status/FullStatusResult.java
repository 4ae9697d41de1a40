package app.status;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.common.PanelStatusResponse2;

/** The panel's full status (key 1024): partitions, zones and panel flags. */
public final class FullStatusResult extends BaseResponseModel {

    public final PanelStatusResponse2 response;

    /** For a status read from JSON (the test drive's canned full status): Gson fills response. */
    public FullStatusResult() {
        this(null);
    }

    public FullStatusResult(PanelStatusResponse2 response) {
        super(1024);
        this.response = response;
    }
}
