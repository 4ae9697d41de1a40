/*
 * Response model with a success flag and message, false and null until filled.
 */
package response.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class Response1011Model extends BaseResponseModel {
    public boolean success;
    public String message;

    public Response1011Model() {
        super(1011);
    }
}
