/*
 * Maps an automation device to a numeric kind code by testing its runtime class, and stores each
 * enum constant's code. Lock gives 1, Switch 2, Thermostat 3, and anything else gives -1.
 */
package app.camera2;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;

public enum AutomationType {
    Unknown(-1),
    Lock(1),
    Switch(2),
    Thermostat(3);
    
    /**
     * Companion holds a resolver instance, but its typeOf is static and can also be called on the
     * class itself.
     */
    public static final AutomationTypeResolver Companion = new AutomationTypeResolver();

    /** The numeric code of the device's kind (see AutomationTypeResolver.typeOf). */
    public static long typeOf(AutomationDevice automationDevice) {
        // Widens the int from the resolver to long, so an AutomationSwitch yields 2L.
        return AutomationTypeResolver.typeOf(automationDevice);
    }
    private final int type;

    public static final class AutomationTypeResolver {
        /**
         * The checks run in order, so a device matching more than one type takes the first match;
         * null matches none and yields -1.
         */
        public static int typeOf(AutomationDevice automationDevice) {
            AutomationType automationType;
            if (automationDevice instanceof AutomationLock) {
                automationType = Lock;
            } else if (automationDevice instanceof AutomationSwitch) {
                automationType = Switch;
            } else if (automationDevice instanceof AutomationThermostat) {
                automationType = Thermostat;
            } else {
                automationType = Unknown;
            }
            return automationType.getType();
        }
    }

    AutomationType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
