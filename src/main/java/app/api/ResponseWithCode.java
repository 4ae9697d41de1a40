package app.api;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * Represents a response from the API, including the status code.
 */
public final class ResponseWithCode extends BaseResponseModel {
    public final int code;

    public ResponseWithCode() {
        // -1 marks a response created without a status code.
        this(-1);
    }

    public ResponseWithCode(int code) {
        super(1044);
        this.code = code;
    }
}
