/*
 * Implements PanelActionListener by starting a task object for each action instead of calling the
 * service directly: onDisarm, onError, onSecurityStatus and onTestDrive each build a task from
 * this dispatcher, the listener and the request, then call execute. onArmAway and onNightStay have
 * empty bodies, so they start nothing. The casts fix which request subtype each action accepts,
 * and a mismatched request throws ClassCastException before any task starts.
 */
package app.common;

import android.content.Context;

import app.analytics.AppHelper;
import app.home.callbacks.DeviceStatusCallback;
import app.request2.HistoryRequest;
import app.request2.NotificationRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;

public final class PartitionRequestDispatcher extends AppHelper implements PanelActionListener {
    public final DoorBellDataLoader helper = new DoorBellDataLoader();
    public final Context context;

    public PartitionRequestDispatcher(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final void onArmAway(ResultCallback resultCallback, BaseRequestModel request) {
    }

    @Override
    public final void onDisarm(ResultCallback resultCallback, BaseRequestModel request) {
        new ArmTask(this, (HistoryRequest) request, resultCallback, request).execute();
    }

    @Override
    public final void onError(ResultCallback resultCallback, BaseRequestModel request) {
        // This one casts the listener rather than the request, so the caller must pass a
        // DeviceStatusCallback.
        new PanelStatusTask(this, (DeviceStatusCallback) resultCallback, request).execute();
    }

    @Override
    public final void onNightStay(ResultCallback resultCallback, BaseRequestModel request) {
    }

    @Override
    public final void onSecurityStatus(ResultCallback resultCallback, BaseRequestModel request) {
        new DisarmTask(this, (NotificationRequest) request, resultCallback, request).execute();
    }

    @Override
    public final void onTestDrive(ResultCallback resultCallback, BaseRequestModel request) {
        new PanelDemoTask(this, resultCallback, request).execute();
    }
}
