/*
 * Response with a fixed, possibly null Integer count; passes 69 to BaseResponseModel.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class NumberResponse extends BaseResponseModel {

    public final Integer count;

    public NumberResponse(Integer count) {
        super(69);
        this.count = count;
    }
}
