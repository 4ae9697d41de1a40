/*
 * Response model whose code, passed to BaseResponseModel, is 5 by default, taken as given, or
 * mapped from a small number.
 */
package app.api.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class ApiResponse extends BaseResponseModel {

    public ApiResponse() {
        super(5);
    }

    public ApiResponse(final int code) {
        super(code);
    }

    /**
     * Codes 2 to 6 map to fixed values, for example 4 gives 80, and any other code gives 103.
     */
    public ApiResponse(final int code,int data) {
        super((2 == code) ? 24
                : (3 == code) ? 70
                : (4 == code) ? 80
                : (5 == code) ? 1067
                : (6 == code) ? 55
                : 103);
    }

}
