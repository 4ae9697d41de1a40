/*
 * Request model under API key 107 whose public detail and locationId fields are left for the
 * caller to set after construction.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.home.data.model.response.HomeCardOrderResponse;

public final class DetailRequest extends BaseRequestModel {
    public HomeCardOrderResponse detail;

    /** The location whose details are asked for. */
    public long locationId;

    public DetailRequest() {
        super(107);
    }
}
