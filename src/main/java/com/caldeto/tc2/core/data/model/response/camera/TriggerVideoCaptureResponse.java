/*
 * Holds a single int position, set once at construction and read back through getPosition; the
 * base constructor receives the fixed code 113.
 */
package com.caldeto.tc2.core.data.model.response.camera;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class TriggerVideoCaptureResponse extends BaseResponseModel {

    private final int position;

    public TriggerVideoCaptureResponse(int position) {
        super(113);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
