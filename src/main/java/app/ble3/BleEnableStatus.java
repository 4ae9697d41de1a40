/*
 * Gson model of a BLE enable status reply, holding the "ObjectType" string and a nested
 * "ObjectValue" result that callers read through getObjectValue; toString prints both fields.
 */
package app.ble3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BleEnableStatus {
    @Expose
    @SerializedName("ObjectType")
    private String ObjectType;
    @Expose
    @SerializedName("ObjectValue")
    private BleResultValue ObjectValue;

    public final BleResultValue getObjectValue() {
        return ObjectValue;
    }

    @Override
    public final String toString() {
        return "BLEEnableStatus{" +
                "ObjectType='" + ObjectType + '\'' +
                ", ObjectValue=" + ObjectValue +
                '}';
    }
}
