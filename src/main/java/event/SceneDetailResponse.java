package event;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.ArrayList;

import app.lormelor.ZoneEventModifierCapability;
import app.lormelor.FlagSet;

/**
 * Response type 114.
 */
public final class SceneDetailResponse extends BaseResponseModel {
    public Boolean flagFirst;
    public Boolean flagSecond;
    public FlagSet sceneInfo;
    /**
     * entries is never null and cannot be replaced; sceneItems and both flags start null.
     */
    public final ArrayList<EventType> entries = new ArrayList<>();
    public ArrayList<ZoneEventModifierCapability> sceneItems;

    public SceneDetailResponse() {
        super(114);
    }

    /** The event types (entries) under the name the camera notification setup reads them by. */
    public ArrayList<EventType> getNotificationList() {
        return entries;
    }
}
