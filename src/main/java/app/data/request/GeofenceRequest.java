/*
 * Request model carrying an id and a geofence. The two-argument form passes 42 to BaseRequestModel
 * and leaves mode at 0; the three-argument form passes 50 and sets mode.
 */
package app.data.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.Geofence;

public final class GeofenceRequest extends BaseRequestModel {

    public int mode;
    public final long id;
    public final Geofence geofence;

    public GeofenceRequest(long id, Geofence geofence) {
        super(42);
        this.id = id;
        this.geofence = geofence;
    }
    public GeofenceRequest(long id, Geofence geofence, int mode) {
        super(50);
        this.id = id;
        this.geofence = geofence;
        this.mode = mode;
    }
}
