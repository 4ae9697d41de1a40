/*
 * Gson wrapper pairing an ObjectType string with an ObjectValue payload. Only the payload has a
 * getter, which returns null when the ObjectValue key is absent.
 */
package zonedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZoneStatus {

    @Expose
    @SerializedName("ObjectType")
    private String mObjectType;

    @Expose
    @SerializedName("ObjectValue")
    private ObjectValue mObjectValue;

    public final ObjectValue getObjectValue() {
        return this.mObjectValue;
    }

    @Override
    public final String toString() {
        return "ZoneStatus{ObjectType='" + this.mObjectType + "', ObjectValue=" + this.mObjectValue + "}";
    }
}
