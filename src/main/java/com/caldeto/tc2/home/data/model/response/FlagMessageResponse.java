package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * Boolean result plus a message, with defaults false and empty. Type code 1088.
 */
public final class FlagMessageResponse extends BaseResponseModel {

    public Boolean flag = false;
    public String message = "";

    public FlagMessageResponse() {
        super(1088);
    }

    /** Whether the account is on test (held in flag). */
    public boolean isOnTest() {
        return Boolean.TRUE.equals(flag);
    }

    /** When the test period started, as the server's text (held in message); null when empty. */
    public String getStartTime() {
        return message == null || message.isEmpty() ? null : message;
    }
}
