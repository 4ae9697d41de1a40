package requests2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

import devices.DeviceEntry;

public final class ListRequestModel extends BaseRequestModel {
    public final ArrayList<DeviceEntry> devices;

    /**
     * Passes the fixed code 115 to the base constructor and keeps the device list.
     */
    public ListRequestModel(ArrayList<DeviceEntry> arrayList) {
        super(115);
        devices = arrayList;
    }
}
