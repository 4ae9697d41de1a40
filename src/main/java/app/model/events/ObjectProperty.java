/*
 * Gson-mapped wrapper pairing an object type string with a nested EventBatch read from
 * "ObjectValue"; only the batch has a getter.
 */
package app.model.events;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;

/**
 * ObjectProperty. Contains Object "Properties"
 */
public class ObjectProperty {
    @Expose
    @SerializedName("ObjectType")
    private String objectType;

    @Expose
    @SerializedName("ObjectValue")
    private EventBatch objectValue;

    public final EventBatch getObjectValue() {
        return objectValue;
    }

}
