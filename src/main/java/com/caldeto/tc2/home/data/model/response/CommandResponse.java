/*
 * Response model with no fields; the code is 14 with no arguments and 52 or 1027 by type.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class CommandResponse extends BaseResponseModel {
    public CommandResponse() {
        super(14);
    }

    /**
     * Type 1 gives code 52; every other value gives 1027.
     */
    public CommandResponse(int type) {
        super(type != 1 ? 1027 : 52);
    }

    public CommandResponse(String content, String result) {
        super(1048);
    }
}
