/*
 * View callbacks reporting a string value when loaded and when saved.
 */
package listeners;

import app.view3.MvpView;

public interface ValueListener extends MvpView {
    void onValueLoaded(String str);

    void onValueSaved(String str);
}
