/*
 * Serves panel security status from a bundled JSON asset after a fixed two-second pause. It loads
 * panelSecurityStatus.json through the PanelProvider's DoorBellDataLoader, deserializes it as a
 * LocationListResponse and parses it the same way as a live reply. The result, or a
 * DataParseException, is passed to the PublishCallback.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;

import app.api.error.DataParseException;
import app.home.callbacks.PublishCallback;
import com.google.gson.JsonObject;
import app.locations.LocationListResponse;
import app.network.BackgroundTask;
import app.video.callback.ResultCallback;

public final class PanelSecurityStatusDemoTask extends BackgroundTask {    public final PanelProvider panelProvider;
    public final ResultCallback callback;
    public final BaseRequestModel request;

    public PanelSecurityStatusDemoTask(PublishCallback publishCallback, BaseRequestModel request, PanelProvider panelProvider) {
        this.panelProvider = panelProvider;
        this.callback = publishCallback;
        this.request = request;
    }

    @Override    public final BaseResponseModel loadInBackground() throws InterruptedException {
        // Delays the result by 2000 ms; an interrupt ends the load with InterruptedException.
        Thread.sleep(2000);
        PanelProvider provider = this.panelProvider;
        DoorBellDataLoader accessChecker = provider.accessChecker;
        JsonObject assetFile = accessChecker.loadAssetJson(provider.context, "panelSecurityStatus.json");
        // Uses the same parser as PanelSecurityStatusCallback, so demo data and live data yield
        // the same EventListResponse shape.
        return ResponseParser.parsePanelSecurityStatus(accessChecker.jsonParser.fromJson(assetFile, LocationListResponse.class));
    }

    @Override
    public final void onError(DataParseException dataParseException) {
        // Parse errors are reported with the request's API key.
        callback.onFailure5(request.getApiKey(), dataParseException);
    }

    @Override
    public final void onResult(BaseResponseModel baseResponseModel) {
        callback.onSuccess(baseResponseModel);
    }
}
