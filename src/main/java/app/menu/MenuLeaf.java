package app.menu;

import androidx.appcompat.widget.FlowNode;

import base.BaseFragment2;

public class MenuLeaf extends MenuNode {

    public MenuLeaf(FlowNode host) {
        this.host = host;
    }

    /**
     * The base leaf has no action and returns null.
     */
    public BaseFragment2 getAction() {
        return null;
    }

    /** The leaf's screen (getAction()), as the DIY screen creates it. */
    public BaseFragment2 createFragment() {
        return getAction();
    }

    /** The leaf's screen (getAction()), under the name the settings screens read. */
    public BaseFragment2 getFragment() {
        return getAction();
    }
}
