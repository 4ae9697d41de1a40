/*
 * Request model that carries a list of garage door info objects. It passes the code 105 to the
 * base model and records the session timestamp when built.
 */
package app.garage.request;

import session.SessionManager;

import com.caldeto.tc2.automation.partnerdevices.veldetro.data.model.VeldetroGarageDoorInfo;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

public final class GarageDoorListRequest extends BaseRequestModel {
    public final ArrayList<VeldetroGarageDoorInfo> doors;
    public final long timestamp;

    public GarageDoorListRequest(ArrayList<VeldetroGarageDoorInfo> doorList) {
        super(105);
        doors = doorList;
        timestamp = SessionManager.getTimestamp();
    }
}
