/*
 * One Function class where kind, fixed at construction, selects the mapping: 0 gives a camera's
 * device name, 1 gives a config node's string form, and anything else gives its value.
 */
package app.camera.view;

import com.caldeto.tc2.video.model.camera.ICamera;

import java.util.function.Function;

import config.ConfigNode;

public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ICamera) obj).getDeviceName();
            case 1:
                return ((ConfigNode) obj).toString();
            // Covers every kind other than 0 or 1, such as 2 or -1; the input must be a ConfigNode
            // or the cast throws ClassCastException.
            default:
                return ((ConfigNode) obj).getValue();
        }
    }
}
