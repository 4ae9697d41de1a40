/*
 * Request model carrying a primitive long id under base code 89.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class IdRequest extends BaseRequestModel {
    public final long id;

    public IdRequest(long id) {
        super(89);
        this.id = id;
    }
}
