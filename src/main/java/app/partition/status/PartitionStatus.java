package app.partition.status;

import an.a_2;
import an.c_2;

/**
 * Top-level partition status message: object type and object value.
 */
public class PartitionStatus {
    @c_2("ObjectType")
    @a_2
    private String objectType;

    @c_2("ObjectValue")
    @a_2
    private ObjectValue objectValue;

    /**
     * Null until set, since the field has no initializer.
     */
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
