package lock2;

import an.a_2;
import an.c_2;

/**
 * objectType appears only in toString; no getter exposes it.
 */
public class LockStatus
{

    @a_2
    @c_2("ObjectType")
    private String objectType;

    @a_2
    @c_2("ObjectValue")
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
