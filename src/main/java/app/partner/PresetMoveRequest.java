package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class PresetMoveRequest extends BaseRequestModel {
    public final String name;
    public final Integer slot;

    public PresetMoveRequest(Integer slot, String name) {
        super(69);
        this.name = name;
        this.slot = slot;
    }

    /**
     * Same fields as the other constructor, but this argument order also overrides the retry
     * count.
     */
    public PresetMoveRequest(String name, Integer slot) {
        super(69);
        this.name = name;
        this.slot = slot;
        setmNumberOfRetries(-1);
    }

    /** For a camera known by its numeric device id (same retry rule as above). */
    public PresetMoveRequest(int deviceId, Integer slot) {
        this(String.valueOf(deviceId), slot);
    }
}
