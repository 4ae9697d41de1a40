/*
 * Handles the result of a get-dealer-messages request. On success it turns each received
 * DealerMessage into a DealerMessageInfoData inside a new DealerMessagesResponse and hands that
 * response to the stored ResultCallback. On failure it reports through the same callback, using
 * the request's API key. The two failure paths differ only in whether a text message is wrapped in
 * a new Exception or an ApiFailedException is passed on as it is.
 */
package app.dealer;

import app.api.error.ApiFailedException;
import app.config2.ApiRequestDispatcher.PanelUserCallback;
import app.dealer.model.DealerMessage;
import app.dealer.model.DealerMessageList;
import app.dealer.model.DealerMessagesResponse;
import logging.Logger2;
import app.network.RetryingCallback;
import app.request.GetDealerMessagesRequest;
import session.SessionManager;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.settings.data.model.response.DealerMessageInfoData;

public final class DealerMessageCallback extends RetryingCallback {

    public final GetDealerMessagesRequest request;

    public final ResultCallback callback;

    public DealerMessageCallback(int i, int[] iArr, GetDealerMessagesRequest getDealerMessagesRequest, PanelUserCallback panelUserCallback) {
        // i and iArr go unchanged to RetryingCallback.
        super(i, iArr);
        this.request = getDealerMessagesRequest;
        this.callback = panelUserCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        DealerMessageList dealerMessageList = (DealerMessageList) obj;
        Long lastEventId = SessionManager.getLastSyncTime();
        int initMarker = SessionManager.INIT_MARKER;
        DealerMessagesResponse dealerMessagesResponse = new DealerMessagesResponse();
        // A null list or a null message list still produces a callback, with an empty response
        // whose dealerId is left unset.
        if (dealerMessageList != null && dealerMessageList.getMessages() != null) {
            for (DealerMessage data : dealerMessageList.getMessages()) {
                DealerMessageInfoData dealerMessageInfoData = new DealerMessageInfoData();
                dealerMessageInfoData.subject = data.getMessageData();
                dealerMessageInfoData.title = data.getTitle();
                dealerMessageInfoData.priority = data.getMessagereadState();
                dealerMessageInfoData.messageId = data.getMessageId();
                dealerMessageInfoData.status = data.getMessageType();
                // Several target fields repeat a source: message data fills subject and
                // messageText, received time fills body and messageDate, and read state fills
                // priority and readState.
                dealerMessageInfoData.body = data.getReceivedTime();
                dealerMessageInfoData.count = data.getMessagePriority();
                dealerMessageInfoData.readState = data.getMessagereadState();
                dealerMessageInfoData.messageText = data.getMessageData();
                dealerMessageInfoData.messageDate = data.getReceivedTime();
                dealerMessagesResponse.messages.add(dealerMessageInfoData);
            }
            // dealerId takes the session's last sync time, and it is set only when messages were
            // present.
            dealerMessagesResponse.dealerId = lastEventId;
        }
        Logger2.logMessage("d", "Exit parseGetDealerMessage");
        this.callback.onSuccess(dealerMessagesResponse);
    }

    @Override
    public final void onFailure2(String str) {
        int i = DealerConstants.DEFAULT_VALUE;
        android.support.v4.media.SoapParameters.logError("get dealer messages api failure error ", str, "d");
        // The failure text becomes the message of a new Exception, reported under the request's
        // API key.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = DealerConstants.DEFAULT_VALUE;
        Logger2.log("d", "get dealer messages api failure exception");
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
