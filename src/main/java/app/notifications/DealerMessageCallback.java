/*
 * Retrying callback that turns a NotificationPausedInfo reply into a DealerCountResponse holding
 * its count and passes it to a ResultCallback. Failure messages and API errors go to the same
 * listener, tagged with the api key of the UnreadDealerMessageCountRequest.
 */
package app.notifications;

import app.network.RetryingCallback;

import app.request.UnreadDealerMessageCountRequest;

import app.dealer.model.DealerCountResponse;
import app.dealer.model.NotificationPausedInfo;

import app.video.callback.ResultCallback;



import app.api.error.ApiFailedException;

public final class DealerMessageCallback extends RetryingCallback
{
    public final ResultCallback listener;
    public final UnreadDealerMessageCountRequest request;

    public DealerMessageCallback(int apiKey, int[] excluded, ResultCallback listener, UnreadDealerMessageCountRequest requestModel)
    {
        super(apiKey, excluded);
        this.listener = listener;
        this.request = requestModel;
    }

    @Override
    public final void onSuccess(Object response)
    {
        // Any other reply type fails this cast with ClassCastException, and the listener is then
        // not called.
        NotificationPausedInfo info = (NotificationPausedInfo)response;
        final DealerCountResponse dealerCountResponse = new DealerCountResponse(info.getCount());
        listener.onSuccess(dealerCountResponse);
    }

    @Override
    public final void onFailure2(String errorMessage)
    {
        // The failure text is wrapped in a plain Exception; a null message yields an Exception
        // with a null message.
        listener.onFailure5(request.getApiKey(), new Exception(errorMessage));
    }

    @Override
    public final void onError(ApiFailedException error)
    {
        listener.onApiError(request.getApiKey(), error);
    }
}
