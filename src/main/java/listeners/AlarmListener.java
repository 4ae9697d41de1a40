/*
 * View callbacks for arm and update outcomes, loaded scene rows, refresh completion, logout and
 * session expiry.
 */
package listeners;

import java.util.List;

import app.view3.MvpView;
import app.lormelor.SceneRowItem;

public interface AlarmListener extends MvpView {
    void onArmFailed(String str);

    void onArmResult(String str, boolean z);

    void onItemsReceived(List<SceneRowItem> list);

    void onLogout();

    void onRefreshed();

    void onSessionExpired();

    void onUpdateResult(String str, String str2, boolean z);
}
