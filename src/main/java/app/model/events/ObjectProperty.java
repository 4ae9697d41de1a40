package app.model.events;

import serialization.Expose;
import serialization.SerializedName;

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

    /**
     * Returns the stored batch itself; null if ObjectValue was never set.
     */
    public final EventBatch getObjectValue() {
        return objectValue;
    }

}
