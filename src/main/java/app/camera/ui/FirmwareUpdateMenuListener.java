/*
 * Handles a menu item click by asking the camera tab fragment behind a video list adapter to show
 * a firmware update dialog for one camera, with localized title, message, cancel and update
 * labels, and always reports the click as handled.
 */
package app.camera.ui;

import android.view.MenuItem;

import com.caldeto.tc2.video.camera.view.CameraTabFragment;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.northstar.connect.R;

public final class FirmwareUpdateMenuListener implements MenuItem.OnMenuItemClickListener {
    public final VideoListAdapter owner;

    public final ICamera camera;

    public FirmwareUpdateMenuListener(VideoListAdapter videoListAdapter, ICamera iCamera) {
        this.owner = videoListAdapter;
        this.camera = iCamera;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ICamera camera = this.camera;
        // The cast assumes the adapter's listener is a CameraTabFragment; any other listener type
        // throws ClassCastException.
        CameraTabFragment fragment = (CameraTabFragment) this.owner.getListener();
        fragment.showFirmwareUpdateDialog(fragment.getString(R.string.firmware_update), fragment.getString(R.string.msg_during_the_update),
                fragment.getString(R.string.cancel_caps), fragment.getString(R.string.update_caps), camera);


        return true;
    }
}
