package shared.core.app.alarm.presenter;

import androidx.fragment.app.Fragment;

import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.home.callbacks.HomeDataManager;
import app.request2.NotificationRequest;
import session.SessionManager;
import shared.core.app.alarm.presenter.contract.AlarmPresenter;
import shared.core.app.alarm.view.contract.AlarmView;

/**
 * Presenter of the sensor alarm card: sends the disarm that clears the alarm (request 14) and
 * keeps the step of the two-step clear in securityAction (101 disarm pending, 102 done).
 */
public class SensorAlarmPresenter implements AlarmPresenter {
    /** The card's fragment; its context builds the sensor texts. */
    public Fragment host;
    public AlarmView view;
    public int securityAction = 100;
    public boolean subscribed;

    @Override
    public void attachView(AlarmView view) {
        this.view = view;
        this.host = (Fragment) view;
    }

    @Override
    public void subscribe() {
        subscribed = true;
    }

    @Override
    public void unsubscribe() {
        subscribed = false;
    }

    /**
     * Sends the disarm for the partition (-1: the panel's partitions as a whole) with the user
     * code (-1 when none is needed). The reply goes to the card's fragment. Without a session
     * nothing is sent.
     */
    public void sendSecurityCommand(int partitionId, int userCode) {
        com.caldeto.tc2.core.data.model.Location location = SessionManager.getSelectedLocation();
        if (SessionManager.getSession() != null && location != null && host instanceof SubscriptionCallback) {
            // As the security card sends it: the location, its panel, then the partition.
            NotificationRequest request = new NotificationRequest(userCode, location.getLocationID(), location.getSecurityDeviceID(), partitionId);
            SubscriptionManager.INSTANCE.makeRequest(request, HomeDataManager.getInstance(), (SubscriptionCallback) host, true);
            // The disarm passes the status hub by: its held full status (in alarm) is out of date, so the
            // security card that the cleared alarm brings back reads it anew and shows no alarm from it.
            if (app.partition.PartitionSyncManager.getInstance() != null) app.partition.PartitionSyncManager.getInstance().setRefreshRequired(true);
        }
    }
}
