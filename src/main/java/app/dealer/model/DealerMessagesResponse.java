package app.dealer.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.settings.data.model.response.DealerMessageInfoData;

import java.util.ArrayList;

/**
 * messages starts empty and is never reassigned. dealerId stays null until it is set.
 */
public final class DealerMessagesResponse extends BaseResponseModel
{
    public Long dealerId;
    public final ArrayList<DealerMessageInfoData> messages = new ArrayList<>();

    public DealerMessagesResponse()
    {
        super(85);
    }

    /** The id the messages were fetched for (held in dealerId); null when no message came. */
    public Long getLocationId()
    {
        return dealerId;
    }
}
