/*
 * Gson model for a lock status object, mapping the JSON keys ObjectType and ObjectValue. Only the
 * value has a getter; the type appears only in toString.
 */
package lock2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LockStatus
{

    @Expose
    @SerializedName("ObjectType")
    private String objectType;

    @Expose
    @SerializedName("ObjectValue")
    private ObjectValue objectValue;


    public ObjectValue getObjectValue() {
        return objectValue;
    }

    @Override
    public String toString() {
        return "LockStatus{" +
                "objectType='" + objectType + '\'' +
                ", objectValue=" + objectValue +
                '}';
    }
}
