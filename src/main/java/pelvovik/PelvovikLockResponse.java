package pelvovik;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The locks of the location returned when a Gen5 doorbell's set-up fetches them; empty when the
 * location has none.
 */
public class PelvovikLockResponse {

    @SerializedName("Locks")
    @Expose
    public ArrayList<AutomationLockInfo> lockInfo = new ArrayList<>();

    public PelvovikLockResponse() {
    }
}
