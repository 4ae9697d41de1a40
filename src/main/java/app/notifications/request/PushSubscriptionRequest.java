/*
 * Request model carrying a user id fixed at construction; it passes 1025 to the base constructor.
 */
package app.notifications.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class PushSubscriptionRequest extends BaseRequestModel {
    public final long userId;

    public PushSubscriptionRequest(long userId) {
        super(1025);
        this.userId = userId;
    }
}
