package pelvovik;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.ArrayList;

/**
 * The locks of the current location (key 60), as the doorbell lock pages and the home screen's
 * lock alert read them. locks and automationLockList are the same list.
 */
public class AutomationLockResponse extends BaseResponseModel {
    public ArrayList<AutomationLockInfo> locks = new ArrayList<>();

    public ArrayList<AutomationLockInfo> automationLockList = locks;

    public AutomationLockResponse() {
        super(60);
    }

    public void setLocks(ArrayList<AutomationLockInfo> lockList) {
        locks = lockList != null ? lockList : new ArrayList<>();
        automationLockList = locks;
    }
}
