// Stand-in for androidx.media3.ui.PlayerView (Media3 is not linked here): a FrameLayout that
// holds a player and a controller-visible flag, and tells its listener when that flag changes.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {

    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    private Player player;
    private boolean useController = true;
    private boolean controllerVisible;
    private ControllerVisibilityListener controllerVisibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        controllerVisibilityListener = listener;
    }

    public boolean isControllerFullyVisible() {
        return controllerVisible;
    }

    public void showController() {
        if (useController) {
            setControllerVisible(true);
        }
    }

    public void hideController() {
        setControllerVisible(false);
    }

    private void setControllerVisible(boolean visible) {
        if (controllerVisible == visible) {
            return;
        }
        controllerVisible = visible;
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChanged(visible ? View.VISIBLE : View.GONE);
        }
    }
}
