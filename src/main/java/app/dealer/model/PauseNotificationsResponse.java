/*
 * Response model for paused and remaining notification counts, which PauseAllNotificationsCallback
 * assigns after construction.
 */
package app.dealer.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class PauseNotificationsResponse extends BaseResponseModel
{
    public int remainingCount;
    public int pausedCount;

    public PauseNotificationsResponse()
    {
        super(30);
    }
}
