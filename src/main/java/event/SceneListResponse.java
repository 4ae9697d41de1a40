/*
 * Response model with a list of NotificationList entries that starts empty, not null, when
 * constructed.
 */
package event;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.ArrayList;

public final class SceneListResponse extends BaseResponseModel {
    public ArrayList<NotificationList> sceneList = new ArrayList<>();

    public SceneListResponse() {
        super(117);
    }
}
