/*
 * Request model with no fields of its own; it passes 1024 to the base constructor.
 */
package app.notifications.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class NotificationStatusRequest extends BaseRequestModel
{
    public NotificationStatusRequest()
    {
        super(1024);
    }
}
