/*
 * Pager adapter that, when constructed, empties the members inherited from MenuGroup and adds one
 * TabItem for each LockFlow value, keyed by that flow's value.
 */
package app.pager;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.FragmentManager;

import app.menu.MenuGroup;
import lock.LockFlow;
import lock.TabItem;

public final class TabPagerAdapter extends MenuGroup {
    public final FragmentManager fragmentManager;

    public TabPagerAdapter(FlowNode holder, FragmentManager fragmentManager) {
        super(holder);
        this.fragmentManager = fragmentManager;
        // Clearing first drops whatever the superclass constructor put in members, so only the
        // LockFlow entries remain.
        this.members.clear();
        for (LockFlow flow : LockFlow.values()) {
            this.members.add(
                    new TabItem(
                            new FlowNode(4, this, flow.getValue()),
                            this.fragmentManager,
                            0
                    ),
                    flow.getValue()
            );
        }
    }
}
