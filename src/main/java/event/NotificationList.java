package event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification list of the location (its id and name); camera event notifications are
 * added to a list.
 */
public class NotificationList {

    @SerializedName("NotificationListId")
    @Expose
    private Integer notificationListId;

    @SerializedName("NotificationListName")
    @Expose
    private String notificationListName;

    public NotificationList() {
    }

    public Integer getNotificationListId() {
        return notificationListId;
    }

    public void setNotificationListId(Integer notificationListId) {
        this.notificationListId = notificationListId;
    }

    public String getNotificationListName() {
        return notificationListName;
    }
}
