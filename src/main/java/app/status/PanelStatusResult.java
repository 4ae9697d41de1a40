package app.status;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.common.PanelStatusResponse2;

/** The panel's status since the last update (key 1025). */
public final class PanelStatusResult extends BaseResponseModel {

    public PanelStatusResponse2 response;

    public PanelStatusResult() {
        super(1025);
    }
}
