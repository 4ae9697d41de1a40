/*
 * Gson model for the panel's trouble flags, read from keys such as IsInACLoss and IsInRfJam. Each
 * flag is a boxed Boolean, so callers see three states: true, false or null when the key is
 * absent. Five flags have getters; all six appear in toString.
 */
package app.panel3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanelFlags {

    /**
     * Null means the key was missing, not false; read with Boolean.TRUE.equals to treat null as
     * false.
     */
    @SerializedName("IsInACLoss")
    @Expose
    private Boolean inACLoss;

    @SerializedName("IsInLowBattery")
    @Expose
    private Boolean inLowBattery;

    @SerializedName("IsCoverTamper")
    @Expose
    private Boolean coverTamper;

    /**
     * Has no getter; it is only visible through toString.
     */
    @SerializedName("IsConfigChanged")
    @Expose
    private Boolean configChanged;

    @SerializedName("IsInBatteryMissing")
    @Expose
    private Boolean inBatteryMissing;

    @SerializedName("IsInRfJam")
    @Expose
    private Boolean inRfJam;

    /**
     * May return null; unboxing it directly throws NullPointerException.
     */
    public final Boolean getInBatteryMissing() {
        return inBatteryMissing;
    }

    public final Boolean getInRfJam() {
        return inRfJam;
    }

    public final Boolean getCoverTamper() {
        return coverTamper;
    }

    public final Boolean getInACLoss() {
        return inACLoss;
    }

    public final Boolean getInLowBattery() {
        return inLowBattery;
    }

    @Override
    public final String toString() {
        return "PanelFlags{" +
                "IsInACLoss=" + inACLoss +
                ", IsInLowBattery=" + inLowBattery +
                ", IsCoverTamper=" + coverTamper +
                ", IsConfigChanged=" + configChanged +
                ", IsInBatteryMissing=" + inBatteryMissing +
                ", IsInRfJam=" + inRfJam +
                '}';
    }
}
