package androidx.appcompat.widget;

import android.view.View;

/**
 * A node of a setup flow: the step's name (c_4) and the node it belongs to (b, the enclosing
 * menu group or null for a top-level flow). a is the node kind the flow builders pass (4).
 * The row bindings also use it, through b(View), to hold an included divider view (kind 0, the
 * view in b).
 */
public final class i_2 {

    public final int a;
    public Object b;
    public String c_4;

    public i_2(int kind) {
        this.a = kind;
    }

    public i_2(int kind, Object parent, String name) {
        this.a = kind;
        this.b = parent;
        this.c_4 = name;
    }

    /** Binds an included divider layout: a node of kind 0 holding its root view. */
    public static i_2 b(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new i_2(0, rootView, null);
    }
}
