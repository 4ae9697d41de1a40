package app.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Asks for the number of unread dealer messages of the user (key 31; answered by a
 * DealerCountResponse).
 */
public final class UnreadDealerMessageCountRequest extends BaseRequestModel {

    public UnreadDealerMessageCountRequest() {
        super(31);
    }
}
