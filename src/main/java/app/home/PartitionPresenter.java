/*
 * Turns panel status updates into view actions and sends arming requests for one partition.
 * onStatusChanged and onFullStatus both convert the status partitions to display data. Each passes
 * the first partition's faultCount and the zones to handleStatusCode, which switches on that
 * value. One group of codes picks which alarm view to show; other codes refresh the panel, report
 * an unknown status or start a second disarm. pendingAlarmState persists between calls and decides
 * whether an armed-type code refreshes the panel or is swallowed. attachView must run before any
 * status arrives, because handleStatusCode calls the view.
 */
package app.home;

import logging.Logger2;
import session.SessionManager;
import androidx.appcompat.widget.LogMessages;
import app.alarm.AlarmTextHelper;
import app.api2.SubscriptionManager;
import app.common.PanelStatusResponse2;
import app.contracts.PanelView;
import app.home.callbacks.HomeDataManager;
import app.partition.PartitionSyncManager;
import app.request2.NotificationRequest;
import app.session.CommonCache;
import app.view3.MvpView;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.network.partition.Partitions;
import com.caldeto.tc2.partition.home.model.PartitionsDisplayData;
import presenter.BasePresenter2;

import java.util.ArrayList;

public final class PartitionPresenter extends BasePresenter2 {

    public PanelView view;

    /**
     * Id of the first partition that PartitionSyncManager holds when the presenter is built. It
     * stays 0 when there is no manager or no partitions.
     */
    public int partitionId;

    /**
     * Starts at 100. The armed-type codes only skip the refresh when this is 101, and then set it
     * to 102. The cancel codes also set it to 102.
     */
    public int pendingAlarmState = 100;

    public PartitionPresenter() {
        StringBuilder sb = new StringBuilder();
        sb.append("value of partition Id status ");
        if (PartitionSyncManager.getInstance() != null) {
            ArrayList<Partitions> list = PartitionSyncManager.getInstance().getPartitions();
            // With no partitions the constructor returns before logging, and partitionId keeps its
            // default 0.
            if (list == null || list.size() <= 0) {
                return;
            }
            partitionId = list.get(0).getPartitionId();
            sb.append(partitionId);
        } else {
            // When the manager is null, the builder is replaced so that the log line only reports
            // the null instance.
            sb = new StringBuilder();
            sb.append("PartitionSyncManager");
            sb.append(" instance is null");
        }
        Logger2.info("b", sb.toString());
    }

    @Override
    public void onStatusChanged(PanelStatusResponse2 current) {
        // Only the first partition's faultCount is used. An empty partition list leads to no view
        // change at all.
        ArrayList<PartitionsDisplayData> partitionDataModels = AlarmTextHelper.toPartitionDisplayData(current.getPanelStatus().getPartitions());
        ArrayList<ZoneInfo> zones = current.getPanelStatus().getZones();
        if (partitionDataModels.size() > 0) {
            Logger2.info("b", "getCurrStatusCode() :: " + partitionDataModels.get(0).faultCount);
            handleStatusCode(partitionDataModels.get(0).faultCount, zones);
        }

    }

    @Override
    public void onFullStatus(PanelStatusResponse2 current) {
        // Handled the same way as onStatusChanged; only the log label differs.
        ArrayList<PartitionsDisplayData> partitionDataModels = AlarmTextHelper.toPartitionDisplayData(current.getPanelStatus().getPartitions());
        ArrayList<ZoneInfo> zones = current.getPanelStatus().getZones();
        if (partitionDataModels.size() > 0) {
            Logger2.info("b", "getFullStatusCode() :: " + partitionDataModels.get(0).faultCount);
            handleStatusCode(partitionDataModels.get(0).faultCount, zones);
        }

    }

    @Override
    public void attachView(Object view) {
        this.view = (PanelView) view;
    }

    @Override
    public MvpView getView() {
        return this.view;
    }

    public void handleStatusCode(int currentStatusCode, ArrayList<ZoneInfo> zones) {
        Logger2.debug("b", "handleMessage default" + Math.abs(currentStatusCode));
        Logger2.info("b", "msg.what" + currentStatusCode);
        StringBuilder sb = new StringBuilder();
        switch (currentStatusCode) {
            // alarm codes: show the view matching the current alarm type
            case 10207:
            case 10212:
            case 10215:
                Logger2.debug("b", "TODO : no need to do as of now these values are coming from signalR");
                Logger2.debug("b", "Current Alarm code cache" + CommonCache.getInstance().armingState);
                // SessionManager maps the code to an alarm kind. Kind 1, or a view whose stored
                // state is already 1, shows the fire view; 2 shows the CO view, 4 the panic view,
                // and anything else the sensor view. The chosen view is passed first, the others
                // follow, and then that view's zones are shown. For example, code 10212 mapping to
                // 2 with a view state of 0 shows the CO view.
                int currState = SessionManager.getCurrentState(currentStatusCode);
                LogMessages.logNumber("currState = ", currState, "b");
                if (currState == 1 || view.getAlarmState() == 1) {
                    Logger2.info("b", "In Fire alarm from signalR");
                    view.showAlarmView(view.getFireAlarmView(), view.getCoAlarmView(), view.getSensorAlarmView(), view.getPanicAlarmView());
                    view.showAlarmZones(view.getFireAlarmView(), zones);
                } else if (currState == 2) {
                    Logger2.info("b", "In CO alarm from signalR");
                    view.showAlarmView(view.getCoAlarmView(), view.getFireAlarmView(), view.getSensorAlarmView(), view.getPanicAlarmView());
                    view.showAlarmZones(view.getCoAlarmView(), zones);
                } else if (currState == 4) {
                    Logger2.info("b", "In PANIC alarm from signalR");
                    view.showAlarmView(view.getPanicAlarmView(), view.getCoAlarmView(), view.getFireAlarmView(), view.getSensorAlarmView());
                    view.showAlarmZones(view.getPanicAlarmView(), zones);
                } else {
                    Logger2.info("b", "In Sensor alarm from signalR");
                    view.showAlarmView(view.getSensorAlarmView(), view.getFireAlarmView(), view.getCoAlarmView(), view.getPanicAlarmView());
                    view.showAlarmZones(view.getSensorAlarmView(), zones);
                }
                // The kind is stored on the view. If it stores 1, every later alarm code shows the
                // fire view, even one that maps to 2 or 4, because the view-state check comes
                // first.
                view.setAlarmState(currState);
                return;
            default:
                // Codes outside the alarm group are sorted by this nested switch.
                switch (currentStatusCode) {
                    case 0:
                    case 10107:
                    case 10200:
                    case 10211:
                        LogMessages.appendAndLog(new StringBuilder("DOARMED STATE RECEIVED :: "), pendingAlarmState, "b");
                        // For example, with pendingAlarmState 101, code 0 sets it to 102 and
                        // returns without a refresh; with 100 or 102, the same code refreshes the
                        // panel.
                        if (pendingAlarmState == 101) {
                            pendingAlarmState = 102;
                            sb = new StringBuilder();
                            sb.append("sendSecondDisarm mCurrentAlarmState: ");
                            sb.append(pendingAlarmState);
                            Logger2.info("b", sb.toString());
                            return;
                        }
                        view.refreshPanelStatus();
                        return;
                    // No view call and no state change for this code.
                    case 10308:
                        return;
                    case 1:
                        view.onUnknownStatus();
                        return;
                    // These negative codes are only logged.
                    case -2001:
                    case -1001:
                        Logger2.info("b", "signalr error code, ignoring");
                        return;
                    case 10126:
                    case 10127:
                    case 10128:
                    case 10213:
                        sb.append("ALARM_CANCEL_STATUS_CODE sendSecondDisarm");
                        Logger2.info("b", sb.toString());
                        // Set to 102 before the view is asked to send the second disarm. A later
                        // armed-type code then refreshes the panel instead of being swallowed.
                        pendingAlarmState = 102;
                        view.sendSecondDisarm();
                        return;
                    // Every code not listed above, including unknown ones, refreshes the panel.
                    default:
                        LogMessages.logNumber("default msg.what", currentStatusCode, "b");
                        view.refreshPanelStatus();
                        return;
                }
        }
    }


    public void sendArmRequest(int armingState) {
        // No request is sent without a session. The request carries the arming state, user id,
        // token and the partitionId chosen at construction. Its results go to the view's
        // getPresenter2() rather than to this presenter.
        if (SessionManager.getSession() != null) {
            NotificationRequest request = new NotificationRequest(armingState, SessionManager.getUserId(), SessionManager.getToken(), partitionId);
            SubscriptionManager.INSTANCE.makeRequest(request, HomeDataManager.getInstance(), this.view.getPresenter2(), true);
        }


    }
}
