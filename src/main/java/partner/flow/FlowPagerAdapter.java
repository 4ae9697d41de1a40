package partner.flow;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.FragmentManager;

import app.menu.MenuGroup;

/**
 * The steps of a partner enrollment flow, each keyed by its name and shown by a
 * FlowFragmentFactory leaf of the same kind. Kind 1 is the TCC thermostat flow; kind 0 has no
 * steps of its own in this app (its screens are started from the partner list directly).
 */
public final class FlowPagerAdapter extends MenuGroup {
    public final FragmentManager fragmentManager;
    public final int kind;

    public FlowPagerAdapter(FlowNode host, FragmentManager fragmentManager, int kind) {
        super(host);
        this.fragmentManager = fragmentManager;
        this.kind = kind;
        // Set before the steps are added, since addStep reads both.
        children.clear();
        if (kind == 1) {
            addStep("TCC_ENROLLMENT_FLOW");
            addStep("TCC_LOGIN");
            addStep("TCC_LOCATIONS");
            addStep("TCC_DEVICES");
            addStep("TCC_NO_LOCATION");
        }
    }

    /** Adds one step keyed by its name; its host refers back to this group. */
    public void addStep(String step) {
        FlowNode stepHost = new FlowNode(4);
        stepHost.name = step;
        stepHost.owner = this;
        children.addKeyed(new FlowFragmentFactory(stepHost, fragmentManager, kind), step);
    }
}
