/*
 * Builds and maintains the keyed list of child panels for one of two onboarding flows, chosen by
 * panelType. The constructor fills the initial panels. For panelType 1, selecting index 1 appends
 * six Wi-Fi setup panels, and deselecting index 1 removes them again by key. Each panel is a
 * ScreenFragmentFactory wrapping a FlowNode whose owner is this group.
 */
package app.panels;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.utils.KeyedArrayList;

import app.enrollment.factory.ScreenFragmentFactory;
import app.menu.MenuGroup;
import app.menu.MenuNode;

/**
 * Creates each panel
 */
public final class OnboardingPanels extends MenuGroup {

    public final FragmentManager fragmentManager;
    /**
     * A value of 0 selects the five carrier panels and any other value the connectivity flow,
     * though only 1 reacts to selection changes.
     */
    public final int panelType;

    public OnboardingPanels(final FlowNode builder, final FragmentManager fragmentManager, final int panelType) {
        super(builder);
        this.panelType = panelType;
        this.fragmentManager = fragmentManager;
        // Runs only after both fields are assigned, because addPanel reads panelType and
        // fragmentManager.
        addInitialPanels();
    }

    @Override
    public void onSelected(final int selected) {
        switch (panelType) {
            case 0:
                break;
            case 1:
                // Only index 1 extends the list. These six keys must match the ones onDeselected
                // removes.
                if (selected == 1) {
                    addPanel("PANEL_CONNECTIVITY_LIST");
                    addPanel("PANEL_SETUP_WIFI");
                    addPanel("PANEL_WIFI_CREDENTIALS");
                    addPanel("WIFI_ADD_NETWORK");
                    addPanel("WIFI_SECURITY");
                    addPanel("PANEL_SETUP_WIFI_SUCCESS");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeselected(final int deselected) {
        switch (panelType) {
            case 0:
                break;
            case 1:
                if (deselected == 1) {
                    KeyedArrayList<MenuNode> children = this.children;
                    // Each panel is found by its key and removed under that same key, so this list
                    // must stay in step with onSelected.
                    children.removeKeyed(children.getByKey("PANEL_CONNECTIVITY_LIST"), "PANEL_CONNECTIVITY_LIST");
                    children.removeKeyed(children.getByKey("PANEL_SETUP_WIFI"), "PANEL_SETUP_WIFI");
                    children.removeKeyed(children.getByKey("PANEL_WIFI_CREDENTIALS"), "PANEL_WIFI_CREDENTIALS");
                    children.removeKeyed(children.getByKey("WIFI_ADD_NETWORK"), "WIFI_ADD_NETWORK");
                    children.removeKeyed(children.getByKey("WIFI_SECURITY"), "WIFI_SECURITY");
                    children.removeKeyed(children.getByKey("PANEL_SETUP_WIFI_SUCCESS"), "PANEL_SETUP_WIFI_SUCCESS");
                }
                break;
            default:
                break;
        }
    }

    public void addInitialPanels() {
        switch (panelType) {
            case 0:
                // Clearing first makes this a reset: calling it again rebuilds the list from
                // scratch.
                children.clear();
                addPanel("CARRIER_ENROLLMENT_FLOW");
                addPanel("CARRIER_LOGIN");
                addPanel("CARRIER_LOCATIONS");
                addPanel("CARRIER_DEVICES");
                addPanel("CARRIER_NO_LOCATION");
                break;
            default:
                children.clear();
                addPanel("PANEL_CONNECTIVITY_INSTRUCTION");
                break;
        }
    }

    public void addPanel(final String value) {
        switch (panelType) {
            case 0: {
                // The two branches differ only in the last ScreenFragmentFactory argument: 1 for
                // the carrier flow and 2 for any other panelType.
                FlowNode builder = new FlowNode(4);
                builder.name = value;
                builder.owner = this;
                children.addKeyed(new ScreenFragmentFactory(builder, fragmentManager, 1), value);
                break;
            }
            default: {
                FlowNode builder = new FlowNode(4);
                builder.name = value;
                builder.owner = this;
                children.addKeyed(new ScreenFragmentFactory(builder, fragmentManager, 2), value);
                break;
            }
        }
    }
}
