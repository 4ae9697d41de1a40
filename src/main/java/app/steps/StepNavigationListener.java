package app.steps;

/**
 * Receives per-step progress updates and a completion signal.
 */
public interface StepNavigationListener {

    /**
     * On progress.
     */
    void onProgress(int progressState, int stepNumber);

    /**
     * On complete.
     */
    void onComplete();
}
