/*
 * Declares callbacks for a load starting and finishing, plus busy and enabled queries.
 */
package app.listener2;

public interface LoadListener {
    void onLoadStarted();

    void onLoadFinished();

    boolean isBusy();

    boolean isEnabled();
}
