/*
 * Gson model for one status object: a type name plus an ObjectValue with the panel flags and
 * events.
 */
package app.panel3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlagStatus {

    @SerializedName("ObjectType")
    @Expose
    private String objectType;

    @SerializedName("ObjectValue")
    @Expose
    private ObjectValue objectValue;

    /**
     * Null when the JSON has no ObjectValue key.
     */
    public final ObjectValue getObjectValue() {
        return objectValue;
    }

    @Override
    public final String toString() {
        return "FlagStatus{" +
                "ObjectType='" + objectType + '\'' +
                ", ObjectValue=" + objectValue +
                '}';
    }
}
