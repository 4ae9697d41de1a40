package androidx.appcompat.widget;

import android.view.View;

import com.caldeto.tc2.video.garmetra.enrollment.view.SelectCameraListFragment;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.camera.UnicornCamera;

import java.util.List;

/**
 * A node of a setup flow: the step's name and the node it belongs to (owner, the enclosing menu
 * group or null for a top-level flow). kind is the node kind the flow builders pass (4).
 * The row bindings also use it, through bind(View), to hold an included divider view (kind 0,
 * the view in owner).
 * The camera list screen uses it (kind -1, the screen in owner) to count the account's cameras of
 * each family for the list adapter's limit checks.
 */
public final class FlowNode {

    public final int kind;
    public Object owner;
    public String name;

    public FlowNode(int kind) {
        this.kind = kind;
    }

    public FlowNode(int kind, Object parent, String name) {
        this.kind = kind;
        this.owner = parent;
        this.name = name;
    }

    /** A flow node (kind 4, as the setup flows build it) named name under parent. */
    public FlowNode(Object parent, String name) {
        this(4, parent, name);
    }

    /** A camera counter for the given camera list screen (kind -1). */
    public FlowNode(Object host) {
        this.kind = -1;
        this.owner = host;
    }

    /** Number of Unicorn cameras in the list (0 for none). */
    public int countUnicornCameras(List<? extends ICamera> cameras) {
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
    public static int countDoorBells(List<? extends ICamera> cameras) {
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
    public void passGarmetraCount(List<? extends ICamera> cameras) {
        int count = 0;
        if (cameras != null) {
            for (ICamera camera : cameras) {
                if (camera instanceof GarmeTraCamera) {
                    count++;
                }
            }
        }
        if (owner instanceof SelectCameraListFragment && ((SelectCameraListFragment) owner).adapter != null) {
            ((SelectCameraListFragment) owner).adapter.garmetraEnabled = count;
        }
    }

    /** Binds an included divider layout: a node of kind 0 holding its root view. */
    public static FlowNode bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FlowNode(0, rootView, null);
    }

    /** The root view of an included layout bound by bind(View) (a row's divider). */
    public View getRootLayout() {
        return (View) owner;
    }
}
