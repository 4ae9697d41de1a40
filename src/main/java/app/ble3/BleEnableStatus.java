package app.ble3;

import an.a_2;
import an.c_2;

public class BleEnableStatus {
    @a_2
    @c_2("ObjectType")
    private String ObjectType;
    @a_2
    @c_2("ObjectValue")
    private BleResultValue ObjectValue;

    /**
     * Can be null when ObjectValue was never set. Check it before reading the result code.
     */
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
