/*
 * Gson model of the nested "ObjectValue" object, holding only its "ResultCode" integer, which
 * stays null when the JSON omits that key.
 */
package app.ble3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BleResultValue {
    @Expose
    @SerializedName("ResultCode")
    private Integer ResultCode;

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
