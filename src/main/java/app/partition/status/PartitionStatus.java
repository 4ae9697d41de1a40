/*
 * Outer envelope of a partition status message, which Gson reads from "ObjectType" and
 * "ObjectValue". Only the value has a getter, and toString nests the value's own toString.
 */
package app.partition.status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level partition status message: object type and object value.
 */
public class PartitionStatus {
    @SerializedName("ObjectType")
    @Expose
    private String objectType;

    @SerializedName("ObjectValue")
    @Expose
    private ObjectValue objectValue;

    public ObjectValue getObjectValue() {
        return objectValue;
    }

    @Override
    public String toString() {
        return "PartitionStatus{" +
                "objectType='" + objectType + '\'' +
                ", objectValue=" + objectValue +
                '}';
    }
}
