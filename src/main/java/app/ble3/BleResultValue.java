package app.ble3;

import an.a_2;
import an.c_2;

public class BleResultValue {
    @a_2
    @c_2("ResultCode")
    private Integer ResultCode;

    /**
     * This is a boxed Integer and may be null. Unboxing a null into an int throws.
     */
    public final Integer getResultCode() {
        return ResultCode;
    }

    @Override
    public final String toString() {
        return "ObjectValue{" +
                ", ResultCode=" + ResultCode +
                '}';
    }
}
