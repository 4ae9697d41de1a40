package shared.core.app.base.view.navigation;

/** An activity with a navigation bar whose items a screen can show or hide (e.g. the keypad). */
public interface NavigationHost {
    void setNavigationItemVisible(int itemId, boolean visible);
}
