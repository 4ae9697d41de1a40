package app.menu;

import androidx.appcompat.widget.FlowNode;

import com.caldeto.tc2.core.utils.KeyedArrayList;

public class MenuGroup extends MenuNode {

    public MenuNode current;
    public final KeyedArrayList<MenuNode> children = new KeyedArrayList<>();
    /** children under the name the tab pager adapters use. */
    public final KeyedArrayList<MenuNode> members = children;

    public MenuGroup(FlowNode host) {
        this.host = host;
    }

    public void onSelected(int selectCount) {

    }

    /**
     * Steps forward depth first. Past the last child it clears current and continues in the group
     * held in host.owner. A child group is entered by taking its own next item.
     */
    public final MenuNode nextItem() {
        MenuNode next = null;
        if (current == null) {
            next = children.first();
            current = next;
        } else if (current == (children.isEmpty() ? null : children.get(children.size() - 1))) {
            current = null;
            MenuGroup p = (MenuGroup) host.owner;
            if (p != null) {
                next = p.nextItem();
            }
        } else {
            // If current is no longer a child, indexOf gives -1 and this restarts at index 0.
            int nIx = children.indexOf(current) + 1;
            if (nIx == children.size()) {
                nIx = 0;
            }
            next = children.get(nIx);
            current = next;
        }
        if (next instanceof MenuGroup) {
            next = ((MenuGroup) next).nextItem();
        }
        return next;
    }

    /**
     * Steps backward. From the first child it moves up to the group in host.owner; from any other
     * child it takes the previous one.
     */
    public MenuNode previousItem() {
        MenuNode next = null;
        if (current == children.first()
                && (MenuGroup) host.owner != null) {
            current = null;
            MenuGroup p = (MenuGroup) host.owner;
            next = p.previousItem();
        } else {
            if (children.contains(current) && current != children.first()) {
                int nIx = children.indexOf(current) - 1;
                if (nIx < 0) {
                    nIx = children.size() - 1;
                }
                next = children.get(nIx);
            }
            current = next;
        }
        if (next instanceof MenuGroup) {
            next = ((MenuGroup) next).previousItem();
        }
        return next;
    }

    /**
     * Looks up key among direct children first, then up through the groups in host.owner. Sets current
     * to a hit found here, or clears it when the hit is higher up.
     */
    public final MenuNode findItem(String key) {
        MenuNode menuItem2 = null;
        if (children.keyMap.containsKey(key)) {
            menuItem2 = children.getByKey(key);
            current = menuItem2;
        } else {
            MenuGroup p = (MenuGroup) host.owner;
            if (p != null) {
                menuItem2 = p.findItem(key);
                current = null;
            }
        }
        return menuItem2;
    }

    /**
     * The item the flow stands on; before the first step that is the flow's first item (entered
     * as by nextItem).
     */
    public final MenuNode currentMenuItem() {
        if (current == null) {
            return nextItem();
        }
        return current instanceof MenuGroup ? ((MenuGroup) current).currentMenuItem() : current;
    }

    /** The current step of the flow (currentMenuItem()), as the settings screens name it. */
    /** The step a flow starts at: the first step, or the current one once the flow has moved. */
    public final MenuNode getStartItem() {
        return currentMenuItem();
    }

    public final MenuNode getCurrentMenuItem() {
        return currentMenuItem();
    }

    public final MenuNode currentItem() {
        return currentMenuItem();
    }

    /** The same step, under the name the troubleshoot screen uses. */
    public final MenuNode getCurrentStep() {
        return currentMenuItem();
    }

    /** The current step, under the name the panel enrollment screen uses. */
    public final MenuNode getCurrentItem() {
        return currentMenuItem();
    }

    /** Selects the flow of the given panel type (onSelected), as the panel enrollment screen names it. */
    public final void setPanelType(int panelType) {
        onSelected(panelType);
    }

    /** Adds the screens of the flow with this id (onSelected), as the DIY screen builds its flow. */
    public final void addFlowStep(int flowId) {
        onSelected(flowId);
    }

    /** The step the flow starts on (currentMenuItem()). */
    public final MenuNode initialStep() {
        return currentMenuItem();
    }

    /** Starts the flow with the given id (onSelected). */
    public final void start(int flowId) {
        onSelected(flowId);
    }

    public void onDeselected(int selectCount) {

    }
}
