package requests;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class IdRequestModel extends BaseRequestModel {
    public final int id;
    /** The same id, under the name the push subscription calls read it. */
    public final int value;

    /**
     * Passes the fixed code 1012 to the base constructor; stores the id unchanged.
     */
    public IdRequestModel(int i) {
        super(1012);
        this.id = i;
        this.value = i;
    }
}
