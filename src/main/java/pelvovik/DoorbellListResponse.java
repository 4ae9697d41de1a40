/*
 * Models the key 38 reply: Gson maps the `DoorbellList` object, and inside it the `Doorbells`
 * array, onto nested fields.
 */
package pelvovik;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.ElleFenData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the doorbell sign-in token (key 38): the doorbells of the vendor account.
 */
public class DoorbellListResponse extends BaseResponseModel {

    /**
     * When the reply omits `DoorbellList`, this default stays, so readers see an empty list.
     */
    @SerializedName("DoorbellList")
    @Expose
    public DoorbellList pelvovikDoorbellList = new DoorbellList();

    public DoorbellListResponse() {
        super(38);
    }

    /** The account's doorbells. */
    public static class DoorbellList {

        @SerializedName("Doorbells")
        @Expose
        public ArrayList<ElleFenData> doorbells = new ArrayList<>();

        /**
         * Returns the live list, not a copy.
         */
        public ArrayList<ElleFenData> getDoorbells() {
            return doorbells;
        }
    }
}
