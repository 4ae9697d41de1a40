/*
 * Request model carrying a long id under base code 82; same shape as IdRequest apart from the
 * code.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class LongIdRequest extends BaseRequestModel {
    public final long id;

    public LongIdRequest(long id) {
        super(82);
        this.id = id;
    }
}
