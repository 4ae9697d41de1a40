/*
 * Request model under API key 32 that holds a list of integer ids, stored without copying.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

public final class IdListRequest extends BaseRequestModel {

    public final ArrayList<Integer> ids;

    public IdListRequest(ArrayList<Integer> ids) {
        super(32);
        this.ids = ids;
    }
}
