package app.menu;

import androidx.appcompat.widget.FlowNode;


/**
 * Base of every menu entry; each subclass constructor sets host.
 */
public abstract class MenuItem2 {
    public FlowNode host;
}
