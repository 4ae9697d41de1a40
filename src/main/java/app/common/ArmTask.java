/*
 * Fakes an arm command for a demo panel. On a worker thread it waits two seconds, then picks an
 * asset JSON by the request's pageSize and builds an arming payload from it with the request's
 * codes. It cleans that payload and stores it in the shared DoorBellDataLoader.commandData, which
 * PanelStatusTask reads back. The payload is also posted to the helper's handler as message 111
 * after two more seconds. The method returns an empty TypedResponse; onResult and onError forward
 * to the listener.
 */
package app.common;

import android.os.Bundle;
import android.os.Message;

import logging.Logger2;

import app.api.error.DataParseException;

import app.network.BackgroundTask;

import app.request2.HistoryRequest;

import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;
import com.caldeto.tc2.home.data.model.response.TypedResponse;

import org.json.JSONObject;

import com.google.gson.JsonObject;

public final class ArmTask extends BackgroundTask {

    public final PartitionRequestDispatcher panelHandler;

    public final HistoryRequest armRequest;

    public final ResultCallback listener;

    public final BaseRequestModel request;

    public ArmTask(PartitionRequestDispatcher partitionRequestDispatcher, HistoryRequest armRequest, ResultCallback listener, BaseRequestModel request) {
        this.panelHandler = partitionRequestDispatcher;
        this.armRequest = armRequest;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public BaseResponseModel loadInBackground() throws InterruptedException {
        JSONObject obj;
        // Blocks the worker thread for two seconds before any work; an interrupt ends the task
        // with InterruptedException.
        Thread.sleep(2000);
        final DoorBellDataLoader helper = this.panelHandler.helper;
        final HistoryRequest armingRequest = this.armRequest;
        final Integer num = armingRequest.pageSize;
        final GetAllDevicesUsageResponse statusResponse = new GetAllDevicesUsageResponse();
        statusResponse.setResultCode(0);
        statusResponse.setResultData("Success");
        TypedResponse response = new TypedResponse();
        // pageSize selects the command: 0 and 1 both use ArmAwayResponse.json, with 10201 and
        // 10203; 4 uses ArmNightStayResponse.json with 10218; any other value, 2 and 3 included,
        // builds no payload. A null pageSize throws on unboxing here.
        switch (num) {
            case 0: {
                JsonObject asset = helper.loadAssetJson(this.panelHandler.context, "ArmAwayResponse.json");
                // A missing asset leaves obj null, so no command is recorded or sent.
                obj = (asset == null) ? null : helper.buildArmingRequest(asset, armingRequest.codes, 10201);
                break;
            }
            case 1: {
                JsonObject asset = helper.loadAssetJson(this.panelHandler.context, "ArmAwayResponse.json");
                obj = (asset == null) ? null : helper.buildArmingRequest(asset, armingRequest.codes, 10203);
                break;
            }
            case 2:
            case 3:
            default:
                obj = null;
                break;
            case 4: {
                JsonObject asset = helper.loadAssetJson(this.panelHandler.context, "ArmNightStayResponse.json");
                obj = (asset == null) ? null : helper.buildArmingRequest(asset, armingRequest.codes, 10218);
                break;
            }
        }

        // Shared state changes only when a payload was built; otherwise commandData keeps the
        // previous command.
        if (obj != null) {
            helper.commandData = obj.toString();
            // Removes quotes that open or close a bracketed array and then every backslash, so
            // arrays embedded as JSON strings become real arrays: "A":"[{\"x\":1}]" becomes
            // "A":[{"x":1}].
            String replaceAll = helper.commandData.replaceAll("\"\\[", "[");
            helper.commandData = replaceAll;
            helper.commandData = replaceAll.replaceAll("]\"", "]");
            helper.commandData = helper.commandData.replaceAll("\\\\", "");
            String logMessage = "Security Data" + helper.commandData;
            Logger2.log(helper.logTag, logMessage);
            // The cleaned payload travels in the bundle under key signalR, and the handler's
            // looper delivers it two seconds later.
            final Message message = new Message();
            message.what = 111;
            final Bundle bundle = new Bundle();
            bundle.putString("signalR", helper.commandData);
            message.setData(bundle);
            helper.handler.sendMessageDelayed(message, 2000L);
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
