/*
 * Response model with a status code fixed at construction and an ok flag, false until set and read
 * through isOk.
 */
package response.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class Response1012Model extends BaseResponseModel {
    public boolean ok;
    public final int statusCode;

    /** Whether the request succeeded (the ok flag). */
    public boolean isOk() {
        return ok;
    }

    public Response1012Model(int statusCode) {
        super(1012);
        this.statusCode = statusCode;
    }
}
