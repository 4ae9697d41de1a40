/*
 * Response with no payload; its only content is the fixed code 1007 passed to the base
 * constructor.
 */
package com.caldeto.tc2.core.data.model.response.events;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class UpdateEventRecordLockStateResponse extends BaseResponseModel {
    public UpdateEventRecordLockStateResponse() {
        super(1007);
    }
}
