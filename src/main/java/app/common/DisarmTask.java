/*
 * Fakes a disarm command for a demo panel. On a worker thread it waits two seconds, loads
 * DisarmResponse.json and builds a payload with command 10200 and the request's codes. It cleans
 * the payload and stores it in the shared DoorBellDataLoader.commandData, then posts it to the
 * helper's handler as message 111 after two more seconds. It returns an empty CommandResponse, or
 * null when the asset is missing; onResult and onError forward to the listener.
 */
package app.common;

import android.os.Bundle;
import android.os.Message;

import logging.Logger2;

import app.api.error.DataParseException;

import app.network.BackgroundTask;

import app.request2.NotificationRequest;

import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;
import com.caldeto.tc2.home.data.model.response.CommandResponse;

import java.util.ArrayList;

import com.google.gson.JsonObject;

public final class DisarmTask extends BackgroundTask {

    public final PartitionRequestDispatcher panelHandler;

    public final NotificationRequest disarmRequest;

    public final ResultCallback listener;

    public final BaseRequestModel request;

    public DisarmTask(PartitionRequestDispatcher partitionRequestDispatcher, NotificationRequest disarmRequest, ResultCallback listener, BaseRequestModel request) {
        this.panelHandler = partitionRequestDispatcher;
        this.disarmRequest = disarmRequest;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public BaseResponseModel loadInBackground() throws InterruptedException {
        // Blocks the worker thread for two seconds first; an interrupt ends the task with
        // InterruptedException.
        Thread.sleep(2000);
        final DoorBellDataLoader helper = this.panelHandler.helper;
        final ArrayList<Integer> codes = this.disarmRequest.codes;
        final GetAllDevicesUsageResponse statusResponse = new GetAllDevicesUsageResponse();
        statusResponse.setResultCode(0);
        statusResponse.setResultData("Success");
        CommandResponse response = new CommandResponse();

        // Unlike ArmTask, the command is fixed and does not depend on any field of the request
        // except its codes.
        JsonObject asset = helper.loadAssetJson(this.panelHandler.context, "DisarmResponse.json");
        if (asset != null) {
            String s1 = helper.buildArmingRequest(asset, codes, 10200).toString();
            helper.commandData = s1;
            // Same cleanup as ArmTask: quotes that open or close a bracketed array and all
            // backslashes are removed, turning string-wrapped arrays into real JSON arrays.
            String replaceAll = s1.replaceAll("\"\\[", "[");
            helper.commandData = replaceAll;
            helper.commandData = replaceAll.replaceAll("]\"", "]");
            helper.commandData = helper.commandData.replaceAll("\\\\", "");
            String logMessage = "Security Data" + helper.commandData;
            Logger2.log(helper.logTag, logMessage);
            // The what value 111 and the signalR key match ArmTask, so arm and disarm commands
            // reach the handler as one kind of message.
            final Message message = new Message();
            message.what = 111;
            final Bundle bundle = new Bundle();
            bundle.putString("signalR", helper.commandData);
            message.setData(bundle);
            helper.handler.sendMessageDelayed(message, 2000L);
        } else {
            // Without the asset no command is recorded and null goes back instead of a response.
            response = null;
        }
        return response;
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
