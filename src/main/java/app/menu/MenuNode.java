/*
 * Base of menu items and groups, each tied to a FlowNode host.
 */
package app.menu;

import androidx.appcompat.widget.FlowNode;


public abstract class MenuNode {
    public FlowNode host;
}
