package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import logging.Logger2;

/**
 * Success listener of location-services tasks. Kind 9: the location settings already satisfy the
 * request, nothing more to do.
 */
public final class TaskSuccessDispatcher implements OnSuccessListener<Object> {
    private final int kind;

    public TaskSuccessDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Logger2.debug("TaskSuccessDispatcher", "task " + kind + " succeeded");
    }
}
