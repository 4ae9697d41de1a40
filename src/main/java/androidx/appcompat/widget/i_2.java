package androidx.appcompat.widget;

/**
 * A node of a setup flow: the step's name (c_4) and the node it belongs to (b, the enclosing
 * menu group or null for a top-level flow). a is the node kind the flow builders pass (4).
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
}
