package androidx.activity;

import com.caldeto.tc2.home.view.HomeFragment;

/**
 * Merged runnable of the project (R8 helper): the int given to the constructor selects the work
 * done on the captured object. Cases are those the callers create.
 */
public final class h_2 implements Runnable {
    private final int id;
    private final Object target;

    public h_2(int id, Object target) {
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
