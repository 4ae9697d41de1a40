package automationpresenter;

/**
 * What the automation (devices tab) screen asks of its presenter: start and stop following device
 * updates with the screen.
 */
public interface AutomationPresenterContract {
    void onStart();

    void onStop();
}
