/*
 * Response model with no fields of its own; its type code comes from the constructor used.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class ActionResponse extends BaseResponseModel {

    public ActionResponse() {
        super(35);
    }

    /**
     * Type 1 gives 42, 2 gives 25 and 8 gives 56; any value outside 1 to 8, including 0, gives
     * 131.
     */
    public ActionResponse(int type) {
        // each variant maps to its own response type code
        super(type != 1 ? (type != 2 ? (type != 3 ? (type != 4 ? (type != 5 ? (type != 6 ? (type != 7 ? (type != 8 ? 131 : 56) : 115) : 1038) : 82) : 132) : 102) : 25) : 42);
    }
}
