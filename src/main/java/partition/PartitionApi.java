package partition;

import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * The partition commands and status calls of the security panel. Each call sends one request and
 * reports its outcome to the callback.
 */
public interface PartitionApi {

    /** Arm (key 13, a HistoryRequest). */
    void armPartitions(ResultCallback callback, BaseRequestModel request);

    /** Disarm (key 14, a NotificationRequest). */
    void disarmPartitions(ResultCallback callback, BaseRequestModel request);

    /** Last command state (key 32, an IdListRequest). */
    void getLastCommandState(ResultCallback callback, BaseRequestModel request);

    /** Refresh of the panel's security status (key 128, a RefreshSecurityStatusRequest). */
    void sendPartitionRequest(ResultCallback callback, BaseRequestModel request);

    /** Full status (key 1024, a NotificationStatusRequest). */
    void getFullStatusList(ResultCallback callback, BaseRequestModel request);

    /** Status since the last update (key 1025, a PushSubscriptionRequest). */
    void getStatus(ResultCallback callback, BaseRequestModel request);
}
