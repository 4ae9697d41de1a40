/*
 * Builds the demo panel status on a worker thread. After two seconds it parses PanelStatus.json
 * into a PanelStatusResult. If an arm or disarm command was recorded in the shared
 * DoorBellDataLoader.commandData, that command's arming state is copied into the first partition.
 * The result is then wrapped as a response model for the listener.
 */
package app.common;

import util.ViewFinder;
import app.status.PanelStatusResult;

import app.api.error.DataParseException;

import app.network.BackgroundTask;

import app.home.callbacks.DeviceStatusCallback;

import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;

public final class PanelStatusTask extends BackgroundTask {

    public final PartitionRequestDispatcher panelHandler;

    public final ResultCallback listener;

    public final BaseRequestModel request;

    /**
     * The DeviceStatusCallback is stored as a ResultCallback, so only the generic success and
     * failure calls reach it.
     */
    public PanelStatusTask(PartitionRequestDispatcher partitionRequestDispatcher, DeviceStatusCallback listener, BaseRequestModel request) {
        this.panelHandler = partitionRequestDispatcher;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public BaseResponseModel loadInBackground() throws InterruptedException {
        // Blocks the worker thread for two seconds; an interrupt ends the task with
        // InterruptedException.
        Thread.sleep(2000);
        final DoorBellDataLoader helper = this.panelHandler.helper;
        // commandData is read at ObjectValue.Partition[0].ArmingState, which relies on the cleanup
        // in ArmTask and DisarmTask having turned a string-wrapped Partition into a real array.
        PanelStatusResult status = helper.jsonParser.fromJson(helper.loadAssetJson(this.panelHandler.context, "PanelStatus.json"), PanelStatusResult.class);
        // The demo panel is in the state its last arm or disarm command (ArmTask, DisarmTask) set.
        if (helper.commandData != null) status.response.getPanelStatus().getPartitions().get(0).setArmingState(com.google.gson.JsonParser.parseString(helper.commandData).getAsJsonObject().getAsJsonObject("ObjectValue").getAsJsonArray("Partition").get(0).getAsJsonObject().get("ArmingState").getAsInt());
        return ViewFinder.asResponseModel(status);
    }

    @Override
    public void onError(final DataParseException exception) {
        listener.onFailure5(request.getApiKey(), exception);
    }

    @Override
    public void onResult(final BaseResponseModel response) {
        this.listener.onSuccess(response);
    }
}
