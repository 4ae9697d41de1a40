package app.panel;

import android.content.Context;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.location.ConnectionStatusRequest;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;

import app.home.callbacks.PublishCallback;
import app.video.callback.ResultCallback;

/**
 * The panel service of the demo app mode (2002): answers from the JSON files bundled in the
 * assets instead of the server. The demo panel is always connected.
 */
public final class PanelProvider implements ResponseHandler {

    public final Context context;
    /** Loads and parses the bundled JSON files. */
    public final DoorBellDataLoader accessChecker = new DoorBellDataLoader();

    public PanelProvider(Context context) {
        this.context = context;
    }

    @Override
    public void requestConnectionStatus(ResultCallback callback, BaseRequestModel requestModel) {
        ConnectionStatusRequest request = (ConnectionStatusRequest) requestModel;
        callback.onSuccess(ResponseParser.parseConnectionStatus(null, request.getLocationID()));
    }

    @Override
    public void requestSecurityAction(PublishCallback publishCallback, BaseRequestModel requestModel) {
        new PanelSecurityStatusDemoTask(publishCallback, requestModel, this).execute();
    }

    @Override
    public void requestStatusUpdate(PublishCallback publishCallback, BaseRequestModel requestModel) {
        new ZonesListDemoTask(publishCallback, requestModel, this).execute();
    }
}
