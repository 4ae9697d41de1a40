/*
 * Loads a canned full panel status for the selected location. After a one-second wait on the
 * worker thread, it picks a PanelFullStatus asset by location id. It parses the asset into a
 * FullStatusResult with the helper's parser and wraps it as a response model. onResult and onError
 * forward to the listener, and errors carry the request's API key.
 */
package app.common;

import session.SessionManager;

import logging.Logger2;

import util.ViewFinder;
import app.status.FullStatusResult;

import app.api.error.DataParseException;

import app.network.BackgroundTask;

import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;

public final class PanelDemoTask extends BackgroundTask {

    public final PartitionRequestDispatcher panelHandler;

    public final ResultCallback listener;

    public final BaseRequestModel request;

    public PanelDemoTask(PartitionRequestDispatcher partitionRequestDispatcher, ResultCallback listener, BaseRequestModel request) {
        this.panelHandler = partitionRequestDispatcher;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public BaseResponseModel loadInBackground() throws InterruptedException {
        // Blocks the worker thread for one second; an interrupt ends the task with
        // InterruptedException.
        Thread.sleep(1000L);
        final DoorBellDataLoader helper = this.panelHandler.helper;

        String logMessage = "Selected location test drive :: " + SessionManager.getSelectedLocation();
        Logger2.log(helper.logTag, logMessage);
        // The long id is cast to int. Four ids have their own asset, for example 424896 picks
        // PanelFullStatus_Lake_House.json. No selection gives 0, which falls back to
        // PanelFullStatus_Business_Plaza.json, as does any other id.
        int locationId = SessionManager.getSelectedLocation() != null ? (int) SessionManager.getSelectedLocation().getLocationID() : 0;
        // demo locations load their own canned panel status
        return ViewFinder.asResponseModel(helper.jsonParser.fromJson(helper.loadAssetJson(this.panelHandler.context, ((424894 == locationId) ? "PanelFullStatus_Demo_Home.json" : (424896 == locationId) ? "PanelFullStatus_Lake_House.json" : (424897 == locationId) ? "PanelFullStatus_Next_Generation.json" : (403644 == locationId) ? "PanelFullStatus_Home_meritage.json" : "PanelFullStatus_Business_Plaza.json")), FullStatusResult.class));
    }

    @Override
    public void onError(final DataParseException exception) {
        this.listener.onFailure5(request.getApiKey(), exception);
    }

    @Override
    public void onResult(final BaseResponseModel response) {
        this.listener.onSuccess(response);
    }
}
