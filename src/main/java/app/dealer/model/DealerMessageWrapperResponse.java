/*
 * Response model wrapping one UserDetailsResponse in dealerMessage, which starts null until a
 * caller assigns it.
 */
package app.dealer.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.devices.UserDetailsResponse;

public final class DealerMessageWrapperResponse extends BaseResponseModel
{
    public UserDetailsResponse dealerMessage;

    public DealerMessageWrapperResponse()
    {
        super(10);
    }
}
