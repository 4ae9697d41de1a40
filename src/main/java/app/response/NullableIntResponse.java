/*
 * Response with a boxed Integer code that may stay null; passes 67.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class NullableIntResponse extends BaseResponseModel {

    public Integer code;

    public NullableIntResponse() {
        super(67);
    }
}
