package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class TypedResponse extends BaseResponseModel {

    public TypedResponse() {
        super(13);
    }

    /**
     * Types 1 to 6 give 111, 1023, 66, 68, 1076 and 49. Any other type gives 94.
     */
    public TypedResponse(int type) {
        // each variant maps to its own response type code
        super(type != 1 ? (type != 2 ? (type != 3 ? (type != 4 ? (type != 5 ? (type != 6 ? 94 : 49) : 1076) : 68) : 66) : 1023) : 111);
    }
}
