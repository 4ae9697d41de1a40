package ui;

import com.northstar.connect.R;

import app.video.callback.ResultCallback;
import partners.DeviceType;

/**
 * A result callback base for settings and location requests, with the app's help-SDK mode and the
 * partner logo lookup used by the partner device list.
 */
public abstract class ViewFinder implements ResultCallback {

    /** The help SDK's run mode read at application start; 0 is the normal (non-test) mode. */
    public static int MODE = 0;

    /**
     * The logo drawable of a partner row (a DeviceType position); 0 when the partner shows text
     * only.
     */
    public static int getIconResource(int partner) {
        if (partner == DeviceType.LYRIC) {
            return R.drawable.partner_logo_lyric;
        } else if (partner == DeviceType.TCC) {
            return R.drawable.partner_logo_tcc;
        } else if (partner == DeviceType.AUGUST_LOCK) {
            return R.drawable.partner_logo_august;
        } else if (partner == DeviceType.VELDETRO) {
            return R.drawable.partner_logo_veldetro;
        } else if (partner == DeviceType.CARRIER) {
            return R.drawable.partner_logo_carrier;
        } else if (partner == DeviceType.SIXTH_PARTNER) {
            return R.drawable.partner_logo_sixth;
        } else if (partner == DeviceType.EIGHTH_PARTNER) {
            return R.drawable.partner_logo_eighth;
        } else if (partner == DeviceType.NINTH_PARTNER) {
            return R.drawable.partner_logo_ninth;
        }
        return 0;
    }
}
