package zonedata;

import an.a_2;
import an.c_2;

/**
 * Wraps one payload: a type name plus its ObjectValue.
 */
public class ZoneStatus {

    @a_2
    @c_2("ObjectType")
    private String mObjectType;

    @a_2
    @c_2("ObjectValue")
    private ObjectValue mObjectValue;

    /**
     * Returns null if the payload had no ObjectValue.
     */
    public final ObjectValue getObjectValue() {
        return this.mObjectValue;
    }

    @Override
    public final String toString() {
        return "ZoneStatus{ObjectType='" + this.mObjectType + "', ObjectValue=" + this.mObjectValue + "}";
    }
}
