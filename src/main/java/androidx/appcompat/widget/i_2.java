package androidx.appcompat.widget;

import android.view.View;

import com.caldeto.tc2.video.garmetra.enrollment.view.SelectCameraListFragment;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.camera.UnicornCamera;

import java.util.List;

/**
 * A node of a setup flow: the step's name (c_4) and the node it belongs to (b, the enclosing
 * menu group or null for a top-level flow). a is the node kind the flow builders pass (4).
 * The row bindings also use it, through b(View), to hold an included divider view (kind 0, the
 * view in b).
 * The camera list screen uses it (kind -1, the screen in b) to count the account's cameras of each
 * family for the list adapter's limit checks.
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

    /** A flow node (kind 4, as the setup flows build it) named name under parent. */
    public i_2(Object parent, String name) {
        this(4, parent, name);
    }

    /** A camera counter for the given camera list screen (kind -1). */
    public i_2(Object host) {
        this.a = -1;
        this.b = host;
    }

    /** Number of Unicorn cameras in the list (0 for none). */
    public int g(List<? extends ICamera> cameras) {
        int count = 0;
        if (cameras != null) {
            for (ICamera camera : cameras) {
                if (camera instanceof UnicornCamera) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Number of doorbells (of any generation) in the list (0 for none). */
    public static int f(List<? extends ICamera> cameras) {
        int count = 0;
        if (cameras != null) {
            for (ICamera camera : cameras) {
                if (camera instanceof DoorBell) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Hands the number of Garmetra cameras in the list to the screen's list adapter. */
    public void d(List<? extends ICamera> cameras) {
        int count = 0;
        if (cameras != null) {
            for (ICamera camera : cameras) {
                if (camera instanceof GarmeTraCamera) {
                    count++;
                }
            }
        }
        if (b instanceof SelectCameraListFragment && ((SelectCameraListFragment) b).adapter != null) {
            ((SelectCameraListFragment) b).adapter.garmetraEnabled = count;
        }
    }

    /** Binds an included divider layout: a node of kind 0 holding its root view. */
    public static i_2 b(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new i_2(0, rootView, null);
    }

    /** The root view of an included layout bound by b(View) (a row's divider). */
    public View getRootLayout() {
        return (View) b;
    }
}
