package app.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Switches the signed-in user's e-mail/SMS notifications (the notification settings' switch); it
 * carries no fields beyond its api key (31), which routes it in ApiRequestDispatcher. Not the full
 * status request of the same simple name (app.notifications.request, 1024).
 */
public final class NotificationStatusRequest extends BaseRequestModel {
    public NotificationStatusRequest() {
        super(31);
    }
}
