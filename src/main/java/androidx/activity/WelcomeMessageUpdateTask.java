package androidx.activity;

import com.caldeto.tc2.home.view.HomeFragment;

/**
 * Brings the home page's welcome line up to date: the int given to the constructor selects the work
 * done on the captured object. Cases are those the callers create.
 */
public final class WelcomeMessageUpdateTask implements Runnable {
    private final int id;
    private final Object target;

    public WelcomeMessageUpdateTask(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        switch (id) {
            case 15:
                // After the widget list is (re)built: the welcome line above it.
                ((HomeFragment) target).updateWelcomeMessage();
                break;
            default:
                break;
        }
    }
}
