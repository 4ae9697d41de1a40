/*
 * Maps a ConfigNode to toString() when kind is 0 and to getValue() for any other kind, such as 1
 * or -1; an input that is not a ConfigNode throws ClassCastException.
 */
package app.functions;

import java.util.function.Function;

import config.ConfigNode;

public final class SwitchFunction implements Function {

    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object node) {
        switch (kind) {
            case 0: return ((ConfigNode) node).toString();
            default: return ((ConfigNode) node).getValue();
        }
    }
}
